/*
 * Wraps the AB ad SDK as one lazily created platform object. The first init builds an ABAdInfo
 * from the app id plus whichever of the gdt, ks, bd and tt extra ids are present, starts the SDK
 * once and records that in a static flag. Splash and native ads are handed out only when
 * BaseADPlatform's lazily loaded configuration has the matching placement id. That configuration
 * is read from the server cache first, then from the ODM entry of type 10.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ab.ads.abadinterface.ABAdManager;
import com.ab.ads.abadinterface.ABAdSDK;
import com.ab.ads.abadinterface.entity.ABAdInfo;
import com.ab.ads.abadinterface.listener.ABInitListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.AdBrightNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.AdBrightSplashAD;

import java.util.Map;

public class AdBright extends BaseADPlatform {

    private static final String TAG = "AdBright";
    private static final String PLATFORM_NAME = "AdBright";

    private static final int PLATFORM_LOG_TYPE = 9;
    public static final int PLATFORM_EXPOSURE_TYPE = 13;

    private static AdBright sInstance;
    /**
     * Null until init has run once; any non-null value makes later init calls return at once.
     */
    private static Boolean sInited;

    private AdBright() {
    }

    public static AdBright instance() {
        if (sInstance == null) {
            sInstance = new AdBright();
        }
        return sInstance;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        // getAppId and getExtras hold values only after a supportSplash or supportNative call has
        // loaded the configuration, so one of those has to run before init for the builder to get
        // them.
        ABAdInfo.Builder abAdInfoBuilder = new ABAdInfo.Builder()
                .setABAppId(getAppId()).setABDomain("https://juancloud-adx.adbright.cn");
        Map<String, String> extraIds = getExtras();
        if (extraIds != null && !extraIds.isEmpty()) {
            String gdtAid = extraIds.get("gdt_aid#");
            if (!TextUtils.isEmpty(gdtAid)) {
                abAdInfoBuilder.setGDTAppId(gdtAid);
            }
            String ksAid = extraIds.get("ks_aid#");
            if (!TextUtils.isEmpty(ksAid)) {
                abAdInfoBuilder.setKSAppId(ksAid);
            }
            String bdAid = extraIds.get("bd_aid#");
            if (!TextUtils.isEmpty(bdAid)) {
                abAdInfoBuilder.setBDAppId(bdAid);
            }
            // tt_name# is applied only together with a non-empty tt_aid#; a name without an id is
            // ignored.
            String ttAid = extraIds.get("tt_aid#");
            if (!TextUtils.isEmpty(ttAid)) {
                abAdInfoBuilder.setTTAppId(ttAid);
                String ttAppName = extraIds.get("tt_name#");
                if (!TextUtils.isEmpty(ttAppName)) {
                    abAdInfoBuilder.setTTAppName(ttAppName);
                }
            }
        }
        ABAdInfo abAdInfo = abAdInfoBuilder.build();
        ABAdSDK.initSdk(application, abAdInfo, new ABInitListener() {
            @Override
            public void onInitSuccess(ABAdManager adManager) {
            }

            @Override
            public void onInitFailed(String s) {
            }
        });

        // Set right after initSdk is called, whatever the listener later reports, so a failed
        // start is not retried by later init calls.
        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Null when no splash placement id is configured, so callers must check the result.
        return supportSplash() ? new AdBrightSplashAD(context, this) : null;
    }

    @Override
    public IAD obtainNative(Context context) {
        return supportNative() ? new AdBrightNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return 10;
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

    @Override
    protected boolean supportGetConfigurationFromServer() {
        return true;
    }
}
