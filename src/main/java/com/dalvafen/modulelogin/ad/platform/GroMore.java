/*
 * Wraps the GroMore mediation SDK as one lazily created platform. init builds a GMAdConfig from
 * the app id, the tt_name# extra id and the device's Android id, and starts the SDK only when that
 * config exists; either way a static flag stops later calls. Splash and native ads are created
 * only when their placement ids are configured. The server cache is read before the ODM entry of
 * type 11.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.placement.nat.GroMoreNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.GroMoreSplashAD;

import java.util.Map;

public class GroMore extends BaseADPlatform {

    private static final String PLATFORM_NAME = "GroMore";

    private static final int PLATFORM_LOG_TYPE = 10;
    /**
     * Type of the ODM advert entry this platform reads when the server cache gives no app id.
     */
    private static final int PLATFORM_ODM_CONFIG_TYPE = 11;
    public static final int PLATFORM_EXPOSURE_TYPE = 14;

    private static GroMore sInstance;
    private static Boolean sInited;

    private GroMore() {
    }

    public static GroMore instance() {
        if (sInstance == null) {
            sInstance = new GroMore();
        }
        return sInstance;
    }

    /**
     * Returns null when the extras are missing or have no non-empty tt_name#. As with the other
     * getters, the extras are filled only after a support check has loaded the configuration.
     */
    public GMAdConfig buildV2Config(Context context) {
        String appName = "";
        if (getExtras() != null && !getExtras().isEmpty()) {
            appName = getExtras().get("tt_name#");
        }
        if (TextUtils.isEmpty(appName)) {
            return null;
        }
        String did = getAndroidId(context);
        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false) //用户是否是VIP
                .setTitleBarTheme(1) //落地页主题 0-白色主题，1-黑色主题
                .setAllowShowNotify(true) //是否允许sdk展示通知栏提示
                .setAllowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true) //使用TextureView控件播放视频
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();

        // Combines the app id, app name and Android id with the Pangle options above and a privacy
        // config that allows phone state.
        return new GMAdConfig.Builder()
                .setAppId(getAppId())
                .setAppName(appName)
                .setDebug(true)
                .setPublisherDid(did)
                .setOpenAdnTest(true)
                .setPangleOption(pangleOption)
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                })
                .build();

    }

    /**
     * Returns null if reading the setting throws.
     */
    public static String getAndroidId(Context mContext){
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    @Override
    public void init(Application application) {
        if (sInited != null) {
            return;
        }

        // If buildV2Config returns null, initialize is skipped, but sInited is still set, so later
        // init calls do not retry.
        GMAdConfig configV2 = buildV2Config(application);
        if (configV2 != null) {
            GMMediationAdSdk.initialize(application, configV2);
        }
        sInited = true;
    }

    @Override
    public ISplashAD obtainSplash(Context context) {
        // Null when no splash placement id is configured.
        return supportSplash() ? new GroMoreSplashAD(context, this) : null;
    }

    @Override
    public IAD obtainNative(Context context) {
        return supportNative() ? new GroMoreNativeAD(context, this) : null;
    }

    @Override
    public Map<String, String> getExtraIds() {
        return super.getExtras();
    }

    @Override
    protected int getODMConfigType() {
        return PLATFORM_ODM_CONFIG_TYPE;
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
