/*
 * Describes the platform that offers only a splash ad, which it builds without checking for a
 * placement id. It reads its ids from the ODM entry of type 0, never the server cache.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.JASplashAD;

import java.util.Map;

public class JASelf extends BaseADPlatform {

    private static final String PLATFORM_NAME = "JASelf";

    private static final int PLATFORM_LOG_TYPE = 1;
    public static final int PLATFORM_EXPOSURE_TYPE = 0;

    private JASelf() {
    }

    /**
     * Creates a new object on every call, so each one loads its configuration again on its first
     * support check.
     */
    public static JASelf instance() {
        return new JASelf();
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Returned even when no splash placement id is set.
        return new JASplashAD(context, this);
    }

    @Override
    public IAD obtainNative(Context activity) {
        // No native ad is offered.
        return null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    // 从配置表中读取
    @Override
    protected int getODMConfigType() {
        return 0;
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
        return PLATFORM_EXPOSURE_TYPE;
    }
}
