package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The ad configuration from the cloud and the show counts of each ad type, kept in SharedPreferences.
 */
public class ADSetting {
    private static final String PREFS = "ad_setting";
    /** A configuration from the cloud is used for a day, then asked for again. */
    private static final long EFFECTIVE_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String[] PLACEMENT_KEYS = {"app_id", "app_key", "splash", "native", "extras"};

    ADSetting() {
    }

    private SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isConfigurationEffective() {
        long age = System.currentTimeMillis() - prefs().getLong("configuration_time", 0);
        return age >= 0 && age < EFFECTIVE_MILLIS;
    }

    /** The platform (exposure value) that shows the ad type. */
    public void putConfigurationOfExposure(String type, int platform) {
        prefs().edit().putInt("expose_" + type, platform)
                .putLong("configuration_time", System.currentTimeMillis()).apply();
    }

    /** -1 when the cloud has not chosen one. */
    public int getExposePlatformOf(String type) {
        return prefs().getInt("expose_" + type, -1);
    }

    /** null records now; 0 means never shown. */
    public void putShowTimeOf(String type, Long time) {
        prefs().edit().putLong("show_time_" + type, time == null ? System.currentTimeMillis() : time).apply();
    }

    public long getShowTimeOf(String type) {
        return prefs().getLong("show_time_" + type, 0);
    }

    public void putShownTimesOf(String type, int times) {
        prefs().edit().putInt("shown_times_" + type, times).apply();
    }

    public int getShownTimesOf(String type) {
        return prefs().getInt("shown_times_" + type, 0);
    }

    public void putConfigurationOfPlacement(String name, String appId, String appKey, String splash,
                                            String nativePlacement, String extras) {
        String[] values = {appId, appKey, splash, nativePlacement, extras};
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < values.length; i++) {
            editor.putString(name + "_" + PLACEMENT_KEYS[i], values[i]);
        }
        editor.apply();
    }

    /** app id, app key, splash placement, native placement, extras JSON; null where none is stored. */
    public String[] getConfiguration4(String name) {
        String[] values = new String[PLACEMENT_KEYS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = prefs().getString(name + "_" + PLACEMENT_KEYS[i], null);
        }
        return values;
    }
}
