/*
 * Supplies native placements for the TopOn SDK and starts that SDK at most once per process.
 * instance() creates the single object on its first call. init() calls ATSDK.init with the app id
 * and key from the base configuration, then marks itself done. obtainSplash gives null, so callers
 * must handle a missing splash; obtainNative gives a TopOnNativeAD only when native is supported.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.TopOnNativeAD;

import java.util.Map;

/**
 * TopOn wrapper, native only, since obtainSplash always returns null. It is a lazily created singleton whose
 * configuration is read from the server-pushed cache first.
 */
public class TopOn extends BaseADPlatform {

    private static final String PLATFORM_NAME = "TopOn";

    private static final int PLATFORM_LOG_TYPE = 5;
    /**
     * Public, unlike the log type; getType() of each placement built on this platform returns it
     * through BaseAD.
     */
    public static final int PLATFORM_EXPOSURE_TYPE = 3;

    private static TopOn sInstance;
    /**
     * Null until the first init() finishes; a Boolean rather than boolean, so null alone means not
     * started, and every later call returns early.
     */
    private static Boolean sInited;

    private TopOn() {}

    public static TopOn instance() {
        if (sInstance == null) {
            sInstance = new TopOn();
        }
        return sInstance;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        ATSDK.init(application, getAppId(), getAppKey());

        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        return null;
    }

    @Override
    public IAD obtainNative(Context context) {
        return supportNative() ? new TopOnNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return 5;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
        return true;
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    public int getLogTye() {
        return PLATFORM_LOG_TYPE;
    }

    @Override
    public int getExposureType() {
        return PLATFORM_EXPOSURE_TYPE;
    }
}
