package com.bravora.commonutils.cache;

/**
 * App-wide settings that are not the user's.
 */
public class GlobalCache {
    private static final ADSetting sADSetting = new ADSetting();

    public static ADSetting getADSetting() {
        return sADSetting;
    }
}
