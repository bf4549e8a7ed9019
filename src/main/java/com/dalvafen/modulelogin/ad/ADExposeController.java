/*
 * Fetches the ad exposure settings from the cloud and reports which platform number should serve
 * splash ads and which should serve native ads. On construction it sends a request only when the
 * cached configuration is not yet effective. The callback writes each ad type's platform number
 * into GlobalCache at once and queues per-platform IDs in an ADFactory.Config, then commit hands
 * those IDs to the platform objects. The two getters read the numbers back from GlobalCache, so
 * until a request has succeeded they return whatever the cache already holds.
 */
package com.dalvafen.modulelogin.ad;

import android.text.TextUtils;

import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.ConfigDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.http.pojo.user.RatioAdInfo;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.factory.ADFactory.ADTYPE;
import com.bravora.commonutils.cache.GlobalCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_AID_PREFIX_BD;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_AID_PREFIX_GDT;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_AID_PREFIX_KS;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_AID_PREFIX_TT;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_NBID_PREFIX_BD;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_NBID_PREFIX_GDT;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_NBID_PREFIX_KS;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_NBID_PREFIX_TT;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_PREFIX_TT_NAME;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_SPID_PREFIX_BD;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_SPID_PREFIX_GDT;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_SPID_PREFIX_KS;
import static com.dalvafen.modulelogin.ad.factory.ADFactory.AD_EXTRA_SPID_PREFIX_TT;

public class ADExposeController {

    /**
     * This runs on every construction, and ADManager builds one controller per manager instance. A
     * request is therefore sent each time an owner is created while the cached configuration is
     * still not effective.
     */
    protected ADExposeController() {
        if (!GlobalCache.getADSetting().isConfigurationEffective()) {
            requestExposeParam();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void requestExposeParam() {
        // The result is handled only in onResultBack. A failed call, or an ack other than "200",
        // changes nothing, and nothing here retries the request.
        OpenAPIManager.getInstance().getCloudController().ratioControlAd("all",
                RatioAdInfo.class,
                new JAResultListener<Integer, RatioAdInfo>() {
                    @Override
                    public void onResultBack(Integer ret, RatioAdInfo bean, IOException error) {
                        if (ret == OpenAPIManager.RESULT_SUCCESS && bean.getAck().equals("200")) {
                            AdShowDetail data = bean.getData();
                            if (null == data) {
                                return;
                            }

                            // These two puts write the platform numbers to GlobalCache
                            // immediately, before any platform details are queued; commit below
                            // only delivers the details.
                            ADFactory.Config config = ADFactory.edit();
                            config.put(data.getSplashAd(), ADTYPE.SPLASH)
                                    .put(data.getDevNative(), ADTYPE.NATIVE);

                            // Without a config block, both platforms are still registered with
                            // all-null details, so commit still reaches saveConfiguration for each
                            // of them.
                            ConfigDetail detail = data.getConfig();
                            if (null == detail) {
                                config.put(data.getSplashAd(), null, null,
                                        null, null, null)
                                        .put(data.getDevNative(), null, null,
                                                null, null, null);


                            } else {
                                DetailParameter splash = detail.getSplashAd();
                                if (null != splash) {
                                    // Config.put keeps only the first entry per platform number.
                                    // When splash and native use the same platform, the splash
                                    // details are kept and the native details added below are
                                    // dropped.
                                    Map<String, String> idMap = handleExtraIds(splash);
                                    config.put(data.getSplashAd(), splash.getAppid(),
                                            splash.getAppkey(), splash.getSpid(),
                                            splash.getNbid(), idMap);
                                } else {
                                    config.put(data.getSplashAd(), null,
                                            null, null,
                                            null, null);
                                }

                                DetailParameter nativity = detail.getDevNative();
                                if (null != nativity) {
                                    Map<String, String> idMap = handleExtraIds(nativity);
                                    config.put(data.getDevNative(), nativity.getAppid(),
                                            nativity.getAppkey(), nativity.getSpid(),
                                            nativity.getNbid(), idMap);
                                } else {
                                    config.put(data.getDevNative(), null,
                                            null, null,
                                            null, null);
                                }
                            }

                            // Passes each queued entry to its platform's saveConfiguration;
                            // entries whose number matches no platform in ADFactory.createPlatform
                            // are skipped.
                            config.commit();
                        }
                    }
                });
    }

    /**
     * 对应{@link com.dalvafen.bussiness.ad.ISplashAD}的曝光参数
     */
    protected final int getSplashPlatform() {
        // Reads the number that the callback wrote through Config.put(type, ADTYPE.SPLASH);
        // ADFactory.createPlatform maps that number to a platform.
        return GlobalCache.getADSetting().getExposePlatformOf(ADTYPE.SPLASH.getName());
    }

    /**
     * 对应{@link com.dalvafen.bussiness.ad.IAD}的曝光参数
     */
    protected final int getNativeBannerPlatform() {
        // Same lookup as getSplashPlatform, keyed by the native type name that the callback wrote
        // for getDevNative.
        return GlobalCache.getADSetting().getExposePlatformOf(ADTYPE.NATIVE.getName());
    }

    /**
     * 统一处理各平台广告额外ID
     */
    private Map<String, String> handleExtraIds(DetailParameter parameter) {
        // Keys are the ADFactory prefix constants, and only non-empty values are added. A
        // parameter with no extra IDs therefore yields an empty map, not null. Each key is written
        // at most once, so the order of the checks does not matter.
        Map<String, String> idMap = new HashMap<>();
        String id;

        id = parameter.getAppid_gdt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_AID_PREFIX_GDT, id);
        }
        id = parameter.getAppid_ks();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_AID_PREFIX_KS, id);
        }
        id = parameter.getAppid_bd();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_AID_PREFIX_BD, id);
        }
        id = parameter.getAppid_tt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_AID_PREFIX_TT, id);
        }
        id = parameter.getAppname_tt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_PREFIX_TT_NAME, id);
        }

        id = parameter.getSpid_gdt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_SPID_PREFIX_GDT, id);
        }
        id = parameter.getSpid_ks();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_SPID_PREFIX_KS, id);
        }
        id = parameter.getSpid_bd();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_SPID_PREFIX_BD, id);
        }
        id = parameter.getSpid_tt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_SPID_PREFIX_TT, id);
        }

        id = parameter.getNbid_gdt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_NBID_PREFIX_GDT, id);
        }
        id = parameter.getNbid_ks();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_NBID_PREFIX_KS, id);
        }
        id = parameter.getNbid_bd();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_NBID_PREFIX_BD, id);
        }
        id = parameter.getNbid_tt();
        if (!TextUtils.isEmpty(id)) {
            idMap.put(AD_EXTRA_NBID_PREFIX_TT, id);
        }

        return idMap;
    }

}
