package com.ixromex.zendeskmodel.util;

import java.util.Locale;

public class StringCase {

    /** The text with its first count characters in upper case, e.g. (1, "online service") -> "Online service". */
    public static String toUpperCase(int count, String text) {
        int end = Math.min(count, text.length());
        return text.substring(0, end).toUpperCase(Locale.getDefault()) + text.substring(end);
    }
}
