package com.dalvafen.http.pojo.user;

/**
 * The IDs of the splash platform and of the native platform.
 */
public class ConfigDetail {
    private DetailParameter splashAd;
    private DetailParameter devNative;

    public DetailParameter getSplashAd() {
        return splashAd;
    }

    public DetailParameter getDevNative() {
        return devNative;
    }
}
