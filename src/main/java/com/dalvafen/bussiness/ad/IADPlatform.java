package com.dalvafen.bussiness.ad;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * An ad platform: its configuration and the ads it makes.
 */
public interface IADPlatform {
    void attachBase(Context context);

    /** Starts the platform's SDK; runs after obtainSplash/obtainNative loaded the configuration. */
    void init(Application application);

    /** Null when the platform offers no splash ad. */
    ISplashAD obtainSplash(Context context);

    /** Null when the platform offers no native ad. */
    IAD obtainNative(Context context);

    Map<String, String> getExtraIds();

    String getPlatformName();

    /** The platform's number in the ad log. */
    int getLogTye();

    /** The exposure value the cloud uses for this platform. */
    int getExposureType();

    String getPlacementIdOfSplash();

    String getPlacementIdOfNative();
}
