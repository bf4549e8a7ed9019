package com.bravora.commonutils.odm;

/**
 * Parts of the ODM settings as JSON text.
 */
public class ODMUtil {

    /** The cloud store's settings (JACloudStore), or "" when there are none. */
    public static String getJaCloudStoreStr() {
        Object cloudStore = JAODMManager.mJAODMManager.getJaCloudStore();
        return cloudStore == null ? "" : cloudStore.toString();
    }
}
