/*
 * Describes a lazily created platform that serves splash and native ads when their placement ids
 * are present. It takes its ids only from the ODM entry of type 3, never the server cache. init
 * starts no SDK and attachBase does nothing.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.SigeNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.SigeSplashAD;

import java.util.Map;

public class Sige extends BaseADPlatform {
    private static final String PLATFORM_NAME = "Sige";

    private static final int PLATFORM_LOG_TYPE = 3;
    public static final int PLATFORM_EXPOSURE_TYPE = 1;

    private static Sige sInstance;
    private static Boolean sInited;

    /**
     * Made on the first call, as the other platforms' instances are.
     */
    public static Sige instance() {
        if (sInstance == null) {
            sInstance = new Sige();
        }
        return sInstance;
    }

    private Sige() {
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Null when no splash placement id is configured.
        return supportSplash() ? new SigeSplashAD(context, this) : null;
    }

    @Override
    public IAD obtainNative(Context context) {
        // Null when no native placement id is configured; the first of these support checks loads
        // the configuration.
        return supportNative() ? new SigeNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    public void attachBase(Context context) {
    }

    @Override
    protected int getODMConfigType() {
        return 3;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
        // False keeps initADConfiguration on the ODM list alone.
        return false;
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
