/*
 * Copies string resource ids from this module's R into named constants, so other modules can refer
 * to them through one class. Each value is read from R when the class loads, so it matches the
 * resource table built with this module. A new shared string needs both the resource and a
 * matching line here, and a resource that is removed breaks this class at compile time.
 */
package com.bravora.modulesrc;

/**
 * String resource ids shared by the modules.
 */
public class SrcStringManager {
    public static final int SRC_login_error_wechat_fail = R.string.SRC_login_error_wechat_fail;
    public static final int SRC_network_anomalies = R.string.SRC_network_anomalies;
    public static final int SRC_me_cloudStore_reload = R.string.SRC_me_cloudStore_reload;
    public static final int SRC_me_cloudStore_error_network = R.string.SRC_me_cloudStore_error_network;
    public static final int SRC_cloud_error_tips_1 = R.string.SRC_cloud_error_tips_1;
    public static final int SRC_cloud_payment_paid = R.string.SRC_cloud_payment_paid;
    public static final int SRC_cloud_payment_unpaid = R.string.SRC_cloud_payment_unpaid;
    public static final int SRC_cloud_confirm_wechat_pay_question = R.string.SRC_cloud_confirm_wechat_pay_question;
    public static final int SRC_cloud_payment_be_completed = R.string.SRC_cloud_payment_be_completed;
    public static final int SRC_yes = R.string.SRC_yes;
    public static final int SRC_no = R.string.SRC_no;
    public static final int SRC_Cloud_storage_service_install_alipay = R.string.SRC_Cloud_storage_service_install_alipay;
    public static final int SRC_person_Provide_service_support = R.string.SRC_person_Provide_service_support;
    public static final int SRC_person_online_service = R.string.SRC_person_online_service;
}
