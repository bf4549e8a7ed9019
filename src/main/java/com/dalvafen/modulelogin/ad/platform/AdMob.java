/*
 * Describes a native-only platform whose exposure type is chosen by the caller. It takes its ids
 * only from the ODM list entry of type 8, never from the server cache. init does no SDK work and
 * only marks the static flag.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.AdMobNativeAD;

import java.util.Map;

public class AdMob extends BaseADPlatform {
    private static final String PLATFORM_NAME = "AdMob";

    private static final int PLATFORM_LOG_TYPE = 8;
    public static final int PLATFORM_EXPOSURE_TYPE_START = 9;
    public static final int PLATFORM_EXPOSURE_TYPE_END = 12;

    private static AdMob sInstance;
    private static Boolean sInited;

    private int mType;

    private AdMob(int type) {
        mType = type;
    }

    /**
     * Keeps one instance, made again when another exposure type is asked for.
     */
    public static AdMob instance(int type) {
        // Asking for a different type replaces the instance, and the new one starts with empty
        // configuration that reloads on its next support check; e.g. instance(9) then instance(10)
        // gives two separate objects.
        if (sInstance == null || sInstance.mType != type) {
            sInstance = new AdMob(type);
        }
        return sInstance;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // No splash ad is offered for this platform.
        return null;
    }

    @Override
    public IAD obtainNative(Context context) {
        return supportNative() ? new AdMobNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return 8;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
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
        // Returns the type given to instance, not a fixed constant.
        return mType;
    }
}
