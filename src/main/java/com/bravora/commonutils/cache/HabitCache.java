package com.bravora.commonutils.cache;

import android.content.Context;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * What the app remembers of the user's last session, kept in SharedPreferences.
 */
public class HabitCache {
    private static final String PREFS = "habit_cache";

    /** The user's device list as last loaded (JSON); empty when none. */
    public static String getDeviceListCache() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("device_list", "");
    }
}
