/*
 * Registers this module's screens in a shared route map, pairing each route string with the
 * activity class it should open. handle makes one put per route into the map it receives and
 * stores nothing else, so the map is the only state involved. Most keys repeat the class's fully
 * qualified name, but several differ in case, spelling or simple name, and a lookup succeeds only
 * with the exact key written here. Every key starts with this module's package prefix, which keeps
 * these entries apart from those that ModuleMainRouteTable adds to the same map.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.chunhui.moduleperson.activity.about.AboutActivity;
import com.chunhui.moduleperson.activity.alarm.DateSelectedActivity;
import com.chunhui.moduleperson.activity.alarm.MessageAlertActivity;
import com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity;
import com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivityV2;
import com.chunhui.moduleperson.activity.cloud.CloudRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudRebindActivityV2;
import com.chunhui.moduleperson.activity.cloud.CloudServiceNotBuyActivity;
import com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02;
import com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity;
import com.chunhui.moduleperson.activity.help.AddHelpActivity;
import com.chunhui.moduleperson.activity.help.CloudFunctionHelp;
import com.chunhui.moduleperson.activity.help.CommonPreviewActivity;
import com.chunhui.moduleperson.activity.help.CommonProblemActivity;
import com.chunhui.moduleperson.activity.help.DianJiangStoreActivity;
import com.chunhui.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.chunhui.moduleperson.activity.help.HelpPageActivity;
import com.chunhui.moduleperson.activity.help.MoreHelpActivity;
import com.chunhui.moduleperson.activity.help.OfflineHelpActivity;
import com.chunhui.moduleperson.activity.help.QuestHelpV2Activity;
import com.chunhui.moduleperson.activity.help.ReasonsHelpV2Activity;
import com.chunhui.moduleperson.activity.help.UsingHelpActivity;
import com.chunhui.moduleperson.activity.help.UsingHelpActivity02;
import com.chunhui.moduleperson.activity.information.BindAccountActivity;
import com.chunhui.moduleperson.activity.information.BindMailActivity;
import com.chunhui.moduleperson.activity.information.BindMobileActivity;
import com.chunhui.moduleperson.activity.information.CancellationActivity;
import com.chunhui.moduleperson.activity.information.CancellationResultActivity;
import com.chunhui.moduleperson.activity.information.CheckCancellationActivity;
import com.chunhui.moduleperson.activity.information.InputNewPasswordActivity;
import com.chunhui.moduleperson.activity.information.InputVerifyCodeActivity;
import com.chunhui.moduleperson.activity.information.IotGetSupportActivity;
import com.chunhui.moduleperson.activity.information.LoginRecordActivity;
import com.chunhui.moduleperson.activity.information.ModifyPasswordActivity;
import com.chunhui.moduleperson.activity.information.PersonalInformationActivity;
import com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity;
import com.chunhui.moduleperson.activity.resource.NativeGalleryActivity;
import com.chunhui.moduleperson.activity.resource.NativePlayActivity;
import com.chunhui.moduleperson.activity.resource.NativeResourcesActivity02;
import com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.chunhui.moduleperson.activity.setting.SettingActivity;
import com.chunhui.moduleperson.activity.share.DeviceShareManageActivity;
import com.chunhui.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageDetailActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageTypeActivity;
import com.chunhui.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

/**
 * Stateless implementation of RouteTable. An instance can be reused, and calling handle again on
 * the same map only rewrites identical entries.
 */
public class ModulePersonRouteTable implements RouteTable {
    /**
     * Puts 49 routes into router. A null map throws NullPointerException at the first put, and a
     * read-only map rejects the first put, with no rollback of entries already written. The keys
     * here are all distinct, so the order of the puts has no effect on the final contents.
     */
    @Override
    public void handle(Map<String, Class<?>> router) {
        router.put("com.chunhui.moduleperson.activity.terms.TermsServiceActivity", TermsServiceActivity.class);
        router.put("com.chunhui.moduleperson.activity.supportcenter.SupportCenterActivity", SupportCenterActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.LoginRecordActivity", LoginRecordActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity", CloudOfflineRebindActivity.class);
        router.put("com.chunhui.moduleperson.activity.about.AboutActivity", AboutActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.InputVerifyCodeActivity", InputVerifyCodeActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.BindMailActivity", BindMailActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.CommonPreviewActivity", CommonPreviewActivity.class);
        router.put("com.chunhui.moduleperson.activity.share.DeviceShareManageActivity", DeviceShareManageActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.CancellationActivity", CancellationActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.IotGetSupportActivity", IotGetSupportActivity.class);
        router.put("com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity", PrivacySettingActivity.class);
        // The key's simple name starts with a lowercase letter, while the class is
        // InputNewPasswordActivity. With String keys compared by equals, asking for the
        // capitalised form finds nothing, so callers must use this spelling.
        router.put("com.chunhui.moduleperson.activity.information.inputNewPasswordActivity", InputNewPasswordActivity.class);
        // Both case and wording differ here: the key's simple name is personInformationActivity
        // but the class is PersonalInformationActivity, so the key cannot be derived from the
        // class name.
        router.put("com.chunhui.moduleperson.activity.information.personInformationActivity", PersonalInformationActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02", CloudStoreActivity02.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudRebindActivity", CloudRebindActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity", UsingHelpActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.QuestHelpV2Activity", QuestHelpV2Activity.class);
        router.put("com.chunhui.moduleperson.activity.setting.SettingActivity", SettingActivity.class);
        // Key and class disagree on case and suffix: the string ends in nativeResourcesActivity,
        // yet the class registered is NativeResourcesActivity02.
        router.put("com.chunhui.moduleperson.activity.resource.nativeResourcesActivity", NativeResourcesActivity02.class);
        router.put("com.chunhui.moduleperson.activity.help.OfflineHelpActivity", OfflineHelpActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.ReasonsHelpV2Activity", ReasonsHelpV2Activity.class);
        router.put("com.chunhui.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
        // Another key with a lowercase first letter: ModifyPasswordActivity is found only through
        // modifyPasswordActivity.
        router.put("com.chunhui.moduleperson.activity.information.modifyPasswordActivity", ModifyPasswordActivity.class);
        router.put("com.chunhui.moduleperson.activity.alarm.MessageAlertActivity", MessageAlertActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudRebindActivityV2", CloudRebindActivityV2.class);
        router.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageTypeActivity", SystemMessageTypeActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity", CloudExchangeActivity.class);
        router.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageActivity", SystemMessageActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.AddHelpActivity", AddHelpActivity.class);
        // UsingHelpActivity02 has its own key beside UsingHelpActivity, so both stay registered
        // and neither put replaces the other.
        router.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity02", UsingHelpActivity02.class);
        // This key ends in bindAccount, without the Activity suffix, and maps to
        // BindAccountActivity.
        router.put("com.chunhui.moduleperson.activity.information.bindAccount", BindAccountActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.CommonProblemActivity", CommonProblemActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.HelpAndFeedBackActivity", HelpAndFeedBackActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivityV2", CloudOfflineRebindActivityV2.class);
        router.put("com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity", MessageScreenInfoActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.MoreHelpActivity", MoreHelpActivity.class);
        router.put("com.chunhui.moduleperson.activity.alarm.DateSelectedActivity", DateSelectedActivity.class);
        router.put("com.chunhui.moduleperson.activity.cloud.CloudServiceNotBuyActivity", CloudServiceNotBuyActivity.class);
        router.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageDetailActivity", SystemMessageDetailActivity.class);
        // The key's simple name, TestWebViewCookiekActivity, does not match the class
        // DianJiangStoreActivity at all, so this exact string is the only way to reach it.
        router.put("com.chunhui.moduleperson.activity.help.TestWebViewCookiekActivity", DianJiangStoreActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.CancellationResultActivity", CancellationResultActivity.class);
        router.put("com.chunhui.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
        router.put("com.chunhui.moduleperson.activity.help.CloudFunctionHelp", CloudFunctionHelp.class);
        router.put("com.chunhui.moduleperson.activity.information.CheckCancellationActivity", CheckCancellationActivity.class);
        router.put("com.chunhui.moduleperson.activity.resource.NativePlayActivity", NativePlayActivity.class);
        router.put("com.chunhui.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
        // Last put. Once handle returns, every route above is in the map, and any earlier value
        // stored under one of these keys has been replaced.
        router.put("com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity", MobileDataStatisticsActivity.class);
    }
}
