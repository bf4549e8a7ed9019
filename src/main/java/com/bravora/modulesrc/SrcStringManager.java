package com.bravora.modulesrc;

/**
 * String resource ids shared by the modules.
 */
public class SrcStringManager {
    public static final int SRC_login_error_wechat_fail = R.string.SRC_login_error_wechat_fail;
    public static final int SRC_network_anomalies = R.string.SRC_network_anomalies;
}
