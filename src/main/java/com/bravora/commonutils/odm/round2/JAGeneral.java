/*
 * Holds the general ODM block as Gson fills it: a list of ad platform entries. Each entry has its
 * own type, app id and key, enable flag, placements and per-network IDs. Gson matches fields to
 * JSON keys by exact name. A renamed field quietly stays at its default: null, 0 or false.
 */
package com.bravora.commonutils.odm.round2;

import java.util.List;

/**
 * The general ODM settings: the ad platforms' entries.
 */
public class JAGeneral {
    /**
     * Null when the JSON has no advert key, so check it before iterating.
     */
    private List<AdvertBean> advert;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    /**
     * One ad platform's entry: its ODM type, app id and key, splash and native placements, and the IDs of the
     * networks it mediates.
     */
    public static class AdvertBean {
        /**
         * Reads 0 when the entry has no type key.
         */
        private int type;
        private String id;
        private String key;
        /**
         * Reads false when the entry leaves the key out.
         */
        private boolean enable;
        private String splash;
        /**
         * Filled from the JSON key nativeId. The plain word native is a Java keyword and cannot
         * name a field.
         */
        private String nativeId;
        /**
         * The _gdt, _ks, _bd and _tt fields hold one app ID per mediated network. Their JSON keys
         * must use the same names, underscores included.
         */
        private String id_gdt;
        private String id_ks;
        private String id_bd;
        private String id_tt;
        private String id_tt_name;
        /**
         * Splash placements per mediated network, using the same suffixes as the app IDs.
         */
        private String splash_gdt;
        private String splash_ks;
        private String splash_bd;
        private String splash_tt;
        /**
         * Native placements per mediated network, using the same suffixes again.
         */
        private String nativeId_gdt;
        private String nativeId_ks;
        private String nativeId_bd;
        private String nativeId_tt;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public boolean isEnable() {
            return enable;
        }

        public String getSplash() {
            return splash;
        }

        public String getNativeId() {
            return nativeId;
        }

        public String getId_gdt() {
            return id_gdt;
        }

        public String getId_ks() {
            return id_ks;
        }

        public String getId_bd() {
            return id_bd;
        }

        public String getId_tt() {
            return id_tt;
        }

        public String getId_tt_name() {
            return id_tt_name;
        }

        public String getSplash_gdt() {
            return splash_gdt;
        }

        public String getSplash_ks() {
            return splash_ks;
        }

        public String getSplash_bd() {
            return splash_bd;
        }

        public String getSplash_tt() {
            return splash_tt;
        }

        public String getNativeId_gdt() {
            return nativeId_gdt;
        }

        public String getNativeId_ks() {
            return nativeId_ks;
        }

        public String getNativeId_bd() {
            return nativeId_bd;
        }

        public String getNativeId_tt() {
            return nativeId_tt;
        }
    }
}
