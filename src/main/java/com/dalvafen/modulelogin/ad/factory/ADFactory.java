/*
 * Turns a platform number into a splash or native ad. It keeps at most one ad of each type, so an
 * ad that has not finished loading is reused for the same platform instead of being recreated.
 * Before a new ad is created, SplashFactoryRule or NativeFactoryRule decides whether showing is
 * allowed; the JASelf platform number bypasses those rules. createPlatform maps numbers to
 * platform singletons and is shared by ad creation and by Config.commit, which stores the
 * per-platform IDs collected through edit().
 */
package com.dalvafen.modulelogin.ad.factory;

import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.platform.AdBright;
import com.dalvafen.modulelogin.ad.platform.AdMob;
import com.dalvafen.modulelogin.ad.platform.Adhub;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.dalvafen.modulelogin.ad.platform.GroMore;
import com.dalvafen.modulelogin.ad.platform.JASelf;
import com.dalvafen.modulelogin.ad.platform.Kaijia;
import com.dalvafen.modulelogin.ad.platform.Sige;
import com.dalvafen.modulelogin.ad.platform.TopOn;
import com.bravora.commonutils.cache.GlobalCache;

import java.util.Map;

/**
 * 负责管理创建开屏广告和原生广告
 */
public class ADFactory {
    /** 广告类型 */
    public enum ADTYPE {

        /** 开屏广告 */
        SPLASH("splash"),
        /** 原生广告 */
        NATIVE("native");

        private String name;

        ADTYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 缓存生成的广告
     * 策略:
     *  如果广告已经创建，并且没有加载成功，在下次针对于同样的平台时，
     * 直接返回已经创建的广告
     */
    private static ISplashAD mLastSplashAD;
    private static IAD mLastNativeAD;

    /**
     * 生成{@link ADTYPE#SPLASH}的广告，
     * 不需要展示或没有对应平台时返回{@code null}。
     *
     * @param expose 指明广告的平台提供商
     */
    public static ISplashAD genSplash(Context ctx, int expose) {
        // Reuse needs both conditions: the cached ad has not loaded, and it was made for the same
        // platform number. Otherwise it is discarded; for example, an unloaded cached ad for a
        // different number is cleared and a new ad is built.
        ISplashAD tempAD = mLastSplashAD;

        if (null != tempAD) {
            if (!tempAD.isLoaded() && tempAD.getType() == expose) {
                return mLastSplashAD;
            } else {
                mLastSplashAD = null;
            }
        }

        // Unlike genNative, the cache check runs before the rules. An unloaded cached splash is
        // returned even when SplashFactoryRule would now refuse.
        if (expose != JASelf.PLATFORM_EXPOSURE_TYPE
                && SplashFactoryRule.noNeedToProductSplash()) {
            mLastSplashAD = null;
            return null;
        }

        mLastSplashAD = null;
        // When the number matches no platform, mLastSplashAD stays null and null is returned.
        BaseADPlatform platform = createPlatform(expose);
        if (null != platform) {
            mLastSplashAD = platform.obtainSplash(ctx);
        }

        return mLastSplashAD;
    }

    /**
     * 生成{@link ADTYPE#NATIVE}的广告，
     * 不需要展示或没有对应平台时返回{@code null}。
     *
     * @param expose 指明广告的平台提供商
     */
    public static IAD genNative(Context ctx, int expose) {
        // Here the rules are checked first, so a refusal also drops any cached native ad.
        if (expose != JASelf.PLATFORM_EXPOSURE_TYPE
                && NativeFactoryRule.noNeedToProductNative()){
            mLastNativeAD = null;
            return null;
        }

        IAD tempAD = mLastNativeAD;

        if (null != tempAD) {
            if (!tempAD.isLoaded() && tempAD.getType() == expose) {
                return mLastNativeAD;
            } else {
                mLastNativeAD = null;
            }
        }

        mLastNativeAD = null;
        BaseADPlatform platform = createPlatform(expose);
        if (null != platform) {
            mLastNativeAD = platform.obtainNative(ctx);
        }

        return mLastNativeAD;
    }

    /**
     * 适应不同的平台
     */
    private static BaseADPlatform createPlatform(int expose) {
        // The AdMob range is tested before the switch, so any number inside it goes to
        // AdMob.instance with that number passed along.
        if (expose >= AdMob.PLATFORM_EXPOSURE_TYPE_START
                && expose <= AdMob.PLATFORM_EXPOSURE_TYPE_END) {

            return AdMob.instance(expose);
        }

        switch (expose) {
            case JASelf.PLATFORM_EXPOSURE_TYPE:
                return JASelf.instance();
            case Sige.PLATFORM_EXPOSURE_TYPE:
                return Sige.instance();
            case TopOn.PLATFORM_EXPOSURE_TYPE:
                return TopOn.instance();
            case Adhub.PLATFORM_EXPOSURE_TYPE:
                return Adhub.instance();
            case Kaijia.PLATFORM_EXPOSURE_TYPE:
                return Kaijia.instance();
            case AdBright.PLATFORM_EXPOSURE_TYPE:
                return AdBright.instance();
            case GroMore.PLATFORM_EXPOSURE_TYPE:
                return GroMore.instance();
        }

        // Numbers matched by neither the range nor the switch give null, which both gen methods
        // and commit treat as no platform.
        return null;
    }

    /**
     * 配置信息在运行阶段插入
     */
    private static class ConfigParam {

        /**
         * The -1 default is replaced as soon as put creates the entry, so every stored entry
         * carries the caller's number.
         */
        int exposureType = -1;
        String appId;
        String appKey;
        String placementOfSplash;
        String placementOfNative;
        Map<String, String> extraMaps;
    }

    /**
     * 用于构建配置的内容,通过{@link #edit()}编辑
     */
    public static class Config {

        /**
         * Holds up to four distinct platform numbers. Entries fill from index 0 with no gaps, and
         * commit relies on this by stopping at the first empty slot.
         */
        private final ConfigParam[] configs = new ConfigParam[4];

        private Config() {

        }

        /**
         * 曝光的平台类型
         */
        public Config put(int type, ADTYPE expose) {
            // Written straight to GlobalCache; unlike the detail overload, this does not wait for
            // commit.
            GlobalCache.getADSetting().putConfigurationOfExposure(expose.getName(), type);

            return this;
        }

        /**
         * 广告平台的配置信息
         */
        public Config put(int type,
                          String appId,
                          String appKey,
                          String pidOfSplash,
                          String pidOfNative,
                          Map<String, String> extraIds) {

            // Scans for either an entry with the same number or the first free slot. A repeated
            // number is ignored and keeps its first details, and a fifth distinct number finds
            // neither and is dropped. For example, puts for 2, 5, 2 leave slots [2, 5, null,
            // null], with the first details kept for 2.
            for (int i = 0; i < configs.length; i++) {
                ConfigParam param = configs[i];

                if (null == param) {
                    param = new ConfigParam();
                    param.exposureType = type;

                    param.appId = appId;
                    param.appKey = appKey;
                    param.placementOfSplash = pidOfSplash;
                    param.placementOfNative = pidOfNative;
                    param.extraMaps = extraIds;
                    configs[i] = param;
                    break;
                }

                if (param.exposureType == type) {
                    break;
                }
            }
            return this;
        }

        /**
         * Stops at the first null slot because put never leaves gaps. Nothing is cleared, so
         * committing the same Config again resends the same entries.
         */
        public void commit() {
            for (ConfigParam param : configs) {
                if (null != param) {
                    BaseADPlatform platform = createPlatform(param.exposureType);

                    if (null != platform) {
                        platform.saveConfiguration(
                                param.appId,
                                param.appKey,
                                param.placementOfSplash,
                                param.placementOfNative,
                                param.extraMaps);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * 创建一个编辑器，用于配置客户端的信息
     */
    public static Config edit() {
        // Each call returns a fresh, empty editor; editors share only what they write to
        // GlobalCache and to the platforms.
        return new Config();
    }

    /** 腾讯广告平台额外ID参数传递前缀 */
    public static final String AD_EXTRA_AID_PREFIX_GDT = "gdt_aid#";
    public static final String AD_EXTRA_SPID_PREFIX_GDT = "gdt_spid#";
    public static final String AD_EXTRA_NBID_PREFIX_GDT = "gdt_nbid#";

    /** 快手广告平台额外ID参数传递前缀 */
    public static final String AD_EXTRA_AID_PREFIX_KS = "ks_aid#";
    public static final String AD_EXTRA_SPID_PREFIX_KS = "ks_spid#";
    public static final String AD_EXTRA_NBID_PREFIX_KS = "ks_nbid#";

    /** 百度广告平台额外ID参数传递前缀 */
    public static final String AD_EXTRA_AID_PREFIX_BD = "bd_aid#";
    public static final String AD_EXTRA_SPID_PREFIX_BD = "bd_spid#";
    public static final String AD_EXTRA_NBID_PREFIX_BD = "bd_nbid#";

    /** 穿山甲广告平台额外ID参数传递前缀 */
    public static final String AD_EXTRA_AID_PREFIX_TT = "tt_aid#";
    /**
     * The tt platform has an extra name key alongside its app, splash and native IDs;
     * handleExtraIds fills all of these as map keys for saveConfiguration.
     */
    public static final String AD_EXTRA_PREFIX_TT_NAME = "tt_name#";
    public static final String AD_EXTRA_SPID_PREFIX_TT = "tt_spid#";
    public static final String AD_EXTRA_NBID_PREFIX_TT = "tt_nbid#";


}
