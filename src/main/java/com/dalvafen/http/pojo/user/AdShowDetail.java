package com.dalvafen.http.pojo.user;

/**
 * The exposure platform of each ad type and their IDs.
 */
public class AdShowDetail {
    private int splashAd;
    private int devNative;
    private ConfigDetail config;

    public int getSplashAd() {
        return splashAd;
    }

    public int getDevNative() {
        return devNative;
    }

    public ConfigDetail getConfig() {
        return config;
    }
}
