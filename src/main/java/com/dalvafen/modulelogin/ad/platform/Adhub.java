/*
 * Wraps the Adhub SDK as one lazily created platform. The first init passes the configured app id
 * and a controller to AdHubs.init, then marks a static flag so later calls do nothing. Splash and
 * native ads are created only when their placement ids are configured. The server cache is read
 * before the ODM entry of type 4.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.adhub.ads.AdHubs;
import com.adhub.ads.AdhubCustomController;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.AdhubNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.AdhubSplashAD;

import java.util.Map;

public class Adhub extends BaseADPlatform {
    private static final String PLATFORM_NAME = "Adhub";

    private static final int PLATFORM_LOG_TYPE = 4;
    public static final int PLATFORM_EXPOSURE_TYPE = 2;

    private static Adhub sInstance;
    private static Boolean sInited;

    private Adhub() {}

    public static Adhub instance() {
        if (sInstance == null) {
            sInstance = new Adhub();
        }
        return sInstance;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        // getAppId is filled only once a support check has loaded the configuration, so that has
        // to happen before init or the SDK gets null.
        AdHubs.init(application, getAppId(), new AdhubCustomController() {
            // Each of the five queries returns true, so the SDK may use phone state, Wi-Fi state,
            // GAID, OAID and location.
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseGaid() {
                return true;
            }

            @Override
            public boolean isCanUseOaid() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }
        });

        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Null when no splash placement id is configured.
        if (supportSplash()) {
            return new AdhubSplashAD(context, this);
        }
        return null;
    }

    @Override
    public IAD obtainNative(Context context) {
        return supportNative() ? new AdhubNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return 4;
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
