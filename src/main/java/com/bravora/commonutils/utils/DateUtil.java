package com.bravora.commonutils.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {

    /** Whether two times fall on the same calendar day in the time zone (e.g. "GMT"). */
    public static boolean isTheSameDay(long time1, long time2, String timeZone) {
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        second.setTimeInMillis(time2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
