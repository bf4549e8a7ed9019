/*
 * Wraps the Kaijia ad center as one lazily created, splash-only platform. The first init sets up
 * the shared AdCenter with the configured app id and marks a static flag so later calls do
 * nothing. The server cache is read before the ODM entry of type 6.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.KJSplashAD;
import com.kaijia.adsdk.center.AdCenter;

import java.util.Map;

public class Kaijia extends BaseADPlatform {

    private static final String PLATFORM_NAME = "Kaijia";

    private static final int PLATFORM_LOG_TYPE = 6;
    public static final int PLATFORM_EXPOSURE_TYPE = 4;

    private static Kaijia sInstance;
    private static Boolean sInited;

    private Kaijia() {}

    public static Kaijia instance() {
        if (sInstance == null) {
            sInstance = new Kaijia();
        }
        return sInstance;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        // onCreate runs before setAppID. getAppId is filled only after a support check has loaded
        // the configuration.
        AdCenter center = AdCenter.getInstance(application);
        center.onCreate();
        center.setAppID(application, getAppId());
        center.setOaid(true, "");

        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Null when no splash placement id is configured.
        return supportSplash() ? new KJSplashAD(context, this) : null;
    }

    @Override
    public IAD obtainNative(Context context) {
        // No native ad is offered.
        return null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return 6;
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
