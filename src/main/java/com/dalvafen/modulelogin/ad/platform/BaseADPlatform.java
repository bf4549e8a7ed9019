/*
 * Holds one ad platform's app id, key, splash and native placement ids and extra ids, loaded
 * lazily by the first supportAnyAD, supportSplash or supportNative call. Loading first tries the
 * configuration cached under getPlatformName when the subclass enables it, then the first ODM
 * advert entry whose type equals getODMConfigType. saveConfiguration writes that cache. Subclasses
 * read the loaded values through the protected getters to start their SDKs and build placements.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.utils.JAGson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseADPlatform implements IADPlatform {

    /**
     * Doubles as the loaded flag: once it is non-empty, initADConfiguration does nothing, so while
     * it stays empty every support check searches again.
     */
    private String mAppId;
    private String mAppKey;
    private String mPlacementOfSplash;
    private String mPlacementOfNative;
    /**
     * Keys end in '#'; when filled from the ODM list only non-empty values are put, so a missing
     * key means that id is not configured.
     */
    private Map<String, String> mExtraIds;

    @Override
    public void attachBase(Context context) {

    }

    protected final String getAppId() {
        return mAppId;
    }

    protected final String getAppKey() {
        return mAppKey;
    }

    protected final Map<String, String> getExtras() {
        return mExtraIds;
    }

    @Override
    public final String getPlacementIdOfSplash() {
        return mPlacementOfSplash;
    }

    @Override
    public final String getPlacementIdOfNative() {
        return mPlacementOfNative;
    }

    protected abstract int getODMConfigType();

    protected final boolean supportAnyAD() {
        initADConfiguration();
        return !TextUtils.isEmpty(mPlacementOfSplash) || !TextUtils.isEmpty(mPlacementOfNative);
    }

    protected final boolean supportSplash() {
        initADConfiguration();
        return !TextUtils.isEmpty(mPlacementOfSplash);
    }

    protected final boolean supportNative() {
        initADConfiguration();
        return !TextUtils.isEmpty(mPlacementOfNative);
    }

    private void initADConfiguration() {
        if (!TextUtils.isEmpty(mAppId)) {
            return;
        }

        // 先尝试读取服务器下发的配置
        if (supportGetConfigurationFromServer()) {
            // Indexes 0 to 4 are app id, key, splash id, native id and the extra ids as JSON, in
            // the same order as saveConfiguration's arguments.
            String[] configuration =
                    GlobalCache.getADSetting().getConfiguration4(getPlatformName());
            mAppId = configuration[0];
            mAppKey = configuration[1];
            mPlacementOfSplash = configuration[2];
            mPlacementOfNative = configuration[3];
            try {
                mExtraIds = JAGson.getInstance().fromJson(configuration[4],
                        new TypeToken<Map<String, String>>(){}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(mAppId)) {
                // 如果从服务器拉取到了配置，则不再常规读取
                return;
            }
        }

        // 常规读取配置
        List<JAGeneral.AdvertBean> adPlatforms
                = JAODMManager.mJAODMManager.getJaGeneral().getAdvert();
        if (adPlatforms == null || adPlatforms.isEmpty()) {
            return;
        }
        // Only the first entry with a matching type is used; e.g. with entry types 3 then 10 and
        // getODMConfigType 10, the second entry supplies the values.
        for (JAGeneral.AdvertBean adPlatformItem : adPlatforms) {
            if (adPlatformItem.getType() != getODMConfigType()) {
                continue;
            }
            mAppId = adPlatformItem.getId();
            mAppKey = adPlatformItem.getKey();
            // A disabled entry still sets id and key, which stops later reloads, but leaves both
            // placement ids empty so supportSplash and supportNative return false.
            if (!adPlatformItem.isEnable()) {
                break;
            }
            mPlacementOfSplash = adPlatformItem.getSplash();
            mPlacementOfNative = adPlatformItem.getNativeId();
            handleExtraIds(adPlatformItem);
            break;
        }
    }

    /**
     * Reuses the map, clearing it first, then copies non-empty ids in three groups: app ids and
     * tt_name#, splash ids under _spid# keys, native ids under _nbid# keys.
     */
    private void handleExtraIds(JAGeneral.AdvertBean platformConfig) {
        if (mExtraIds == null) {
            mExtraIds = new HashMap<>();
        } else {
            mExtraIds.clear();
        }

        String id = platformConfig.getId_gdt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("gdt_aid#", id);
        }
        id = platformConfig.getId_ks();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("ks_aid#", id);
        }
        id = platformConfig.getId_bd();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("bd_aid#", id);
        }
        id = platformConfig.getId_tt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("tt_aid#", id);
        }
        id = platformConfig.getId_tt_name();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("tt_name#", id);
        }

        id = platformConfig.getSplash_gdt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("gdt_spid#", id);
        }
        id = platformConfig.getSplash_ks();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("ks_spid#", id);
        }
        id = platformConfig.getSplash_bd();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("bd_spid#", id);
        }
        id = platformConfig.getSplash_tt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("tt_spid#", id);
        }

        id = platformConfig.getNativeId_gdt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("gdt_nbid#", id);
        }
        id = platformConfig.getNativeId_ks();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("ks_nbid#", id);
        }
        id = platformConfig.getNativeId_bd();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("bd_nbid#", id);
        }
        id = platformConfig.getNativeId_tt();
        if (!TextUtils.isEmpty(id)) {
            mExtraIds.put("tt_nbid#", id);
        }
    }

    protected abstract boolean supportGetConfigurationFromServer();

    /**
     * Writes to the cache that initADConfiguration reads for this platform name, and null extras
     * stay null instead of becoming JSON. The fields of this object are not changed, and once
     * mAppId is set they are not reloaded.
     */
    public final void saveConfiguration(String appId, String appKey,
                                        String splashPlacement, String nativePlacement, Map<String, String> extraIds) {
        String extraIdsStr = null;
        if (extraIds != null) {
            extraIdsStr = JAGson.getInstance().toJson(extraIds);
        }
        GlobalCache.getADSetting().putConfigurationOfPlacement(getPlatformName(),
                appId, appKey, splashPlacement, nativePlacement, extraIdsStr);
    }

    /**
     * Reads the AD_CHANNEL meta-data string from the app's own manifest entry, and returns null if
     * the package lookup throws.
     */
    public final String getAdChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("AD_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
