/*
 * Holds only getters, so its values come from JSON parsing writing the fields directly; each field
 * name must match its JSON key, and keys the answer leaves out stay null. The suffixed fields
 * repeat appid, spid and nbid once for each network that its suffix names.
 */
package com.dalvafen.http.pojo.user;

/**
 * One platform's IDs: app, key, splash (spid) and native (nbid) placements, and those of the networks it mediates.
 */
public class DetailParameter {
    /**
     * The platform's own app ID and key, used when it serves ads itself.
     */
    private String appid;
    private String appkey;
    private String spid;
    private String nbid;
    /**
     * App IDs for each mediated network; appname_tt is the only name field and exists for one
     * network only.
     */
    private String appid_gdt;
    private String appid_ks;
    private String appid_bd;
    private String appid_tt;
    private String appname_tt;
    /**
     * Splash placement IDs, one per mediated network, in the same suffix order as the app IDs.
     */
    private String spid_gdt;
    private String spid_ks;
    private String spid_bd;
    private String spid_tt;
    /**
     * Native placement IDs, one per mediated network, in the same suffix order.
     */
    private String nbid_gdt;
    private String nbid_ks;
    private String nbid_bd;
    private String nbid_tt;

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getSpid() {
        return spid;
    }

    public String getNbid() {
        return nbid;
    }

    public String getAppid_gdt() {
        return appid_gdt;
    }

    public String getAppid_ks() {
        return appid_ks;
    }

    public String getAppid_bd() {
        return appid_bd;
    }

    public String getAppid_tt() {
        return appid_tt;
    }

    public String getAppname_tt() {
        return appname_tt;
    }

    public String getSpid_gdt() {
        return spid_gdt;
    }

    public String getSpid_ks() {
        return spid_ks;
    }

    public String getSpid_bd() {
        return spid_bd;
    }

    public String getSpid_tt() {
        return spid_tt;
    }

    public String getNbid_gdt() {
        return nbid_gdt;
    }

    public String getNbid_ks() {
        return nbid_ks;
    }

    public String getNbid_bd() {
        return nbid_bd;
    }

    public String getNbid_tt() {
        return nbid_tt;
    }
}
