/*
 * Fills a map supplied by the caller, pairing route strings with activity classes so that a router
 * can turn a string into a class object without the caller referencing that class directly. The
 * single handle method makes one put per route and keeps no state of its own, so everything it
 * produces lives in the map it is given. Because each entry goes in with Map.put, calling handle
 * twice on one map leaves the same contents, and any value already stored under one of these keys
 * is replaced. Most keys spell out the class's fully qualified name, but a few do not, so lookups
 * must use the exact strings below.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.backup.VideoBackupConfigActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreByDeviceActivity;
import com.bravora.modulemain.activity.backup.VideoRecordSearchActivity;
import com.bravora.modulemain.activity.democenter.DemoCenterActivityV2;
import com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity;
import com.bravora.modulemain.activity.guide.BindWeChatActivity;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.lte.LTEManagerActivity;
import com.bravora.modulemain.activity.lte.LtePackageActivity;
import com.bravora.modulemain.activity.lte.LteRechargeActivity;
import com.bravora.modulemain.activity.lte.SimCardStatusActivity;
import com.bravora.modulemain.activity.lte.SimCardUnlockActivity;
import com.bravora.modulemain.activity.preset.PresetUsageActivity;
import com.bravora.modulemain.activity.setting.AddToneActivity;
import com.bravora.modulemain.activity.setting.AdjustCoordinateActivity;
import com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity;
import com.bravora.modulemain.activity.setting.AudioVolumeActivity;
import com.bravora.modulemain.activity.setting.CordonHelpActivity;
import com.bravora.modulemain.activity.setting.CordonSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity;
import com.bravora.modulemain.activity.setting.MotionDetectionToneActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.PrivacyMaskActivity;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.RecordToneActivity;
import com.bravora.modulemain.activity.setting.RecordTypeActivity;
import com.bravora.modulemain.activity.setting.ScheduleSettingActivity;
import com.bravora.modulemain.activity.setting.ShutDownActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TalkModeActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.setting.TimerScheduleActivity;
import com.bravora.modulemain.activity.setting.WorkModeActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;
import com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity;
import com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity;

import java.util.Map;

/**
 * Implements RouteTable, so it receives the route map through the interface's handle method. It
 * has no fields, so one instance can serve any number of calls.
 */
public class ModuleMainRouteTable implements RouteTable {
    /**
     * Adds 59 routes to router and returns nothing. The map must be non-null and writable: a null
     * map throws NullPointerException at the first put, before anything is added. If a put fails
     * partway, the entries already added stay in the map. No key repeats within this method, so
     * the order of the puts does not change the final map.
     */
    @Override
    public void handle(Map<String, Class<?>> router) {
        // Each key here matches the import of its class, so a caller holding the class's qualified
        // name can use that name as the key. The V2 class on the next line has its own key and
        // does not replace this entry.
        router.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", DeviceWifiInfoActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2", DeviceWifiInfoActivityV2.class);
        // Classes from the mvpdisplay.activity package keep that package in their keys, so these
        // routes sit beside the activity.* ones without clashing.
        router.put("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity", AlarmDisplayActivity.class);
        router.put("com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity", TFCardVideoDownloadActivity.class);
        router.put("com.bravora.modulemain.activity.preset.PresetUsageActivity", PresetUsageActivity.class);
        router.put("com.bravora.modulemain.activity.lte.SimCardUnlockActivity", SimCardUnlockActivity.class);
        router.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity", AudioVolumeActivity.class);
        // MainActivity sits directly in the activity package, so its key and class path agree. The
        // backup routes that share this key prefix do not.
        router.put("com.bravora.modulemain.activity.MainActivity", MainActivity.class);
        router.put("com.bravora.modulemain.activity.setting.CordonSettingActivity", CordonSettingActivity.class);
        router.put("com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity", CloudVideoDownloadActivity.class);
        router.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", AlarmVoiceCustomActivity.class);
        router.put("com.bravora.modulemain.activity.setting.TimerScheduleActivity", TimerScheduleActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity", DeviceSettingManagerActivity.class);
        router.put("com.bravora.modulemain.activity.setting.RecordToneActivity", RecordToneActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity", DeviceMotionSettingManagerActivity.class);
        // This key puts the class directly under the activity package, while the import shows it
        // lives in activity.backup. Under String equality, a lookup using the class's real
        // qualified name misses, so callers must pass this exact string. The same holds for the
        // VideoRecordSearch, VideoBackupExplore and VideoBackupExploreByDevice routes.
        router.put("com.bravora.modulemain.activity.VideoBackupConfigActivity", VideoBackupConfigActivity.class);
        router.put("com.bravora.modulemain.activity.VideoRecordSearchActivity", VideoRecordSearchActivity.class);
        router.put("com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity", ShowDemoCenterActivity.class);
        router.put("com.bravora.modulemain.activity.lte.LteRechargeActivity", LteRechargeActivity.class);
        router.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
        router.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", TFCardSettingActivity.class);
        router.put("com.bravora.modulemain.activity.lte.SimCardStatusActivity", SimCardStatusActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity", DeviceVideoOSDSettingActivity.class);
        router.put("com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2", CloudServiceActivityV2.class);
        router.put("com.bravora.modulemain.activity.lte.LtePackageActivity", LtePackageActivity.class);
        router.put("com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity", DoorbellDisplayActivity.class);
        router.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity", RecordAlarmVoiceActivity.class);
        router.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", CordonHelpActivity.class);
        // The numeric suffix is part of the key. ModulePersonRouteTable registers a class ending
        // in 02 under a different package prefix, so the two entries never collide in a shared
        // map.
        router.put("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03", CloudStoreActivity03.class);
        router.put("com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity", VideoDownloadProgressActivity.class);
        router.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", ChangingHomeActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", DeviceModifyPasswordActivity.class);
        router.put("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2", DemoCenterActivityV2.class);
        router.put("com.bravora.modulemain.activity.VideoBackupExploreActivity", VideoBackupExploreActivity.class);
        router.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", GateWayFirmwareUpgradeActivity.class);
        router.put("com.bravora.modulemain.activity.setting.ShutDownActivity", ShutDownActivity.class);
        router.put("com.bravora.modulemain.activity.share.DeviceShareActivity", DeviceShareActivity.class);
        // AddToneActivityV2 and the AddToneActivity registered below use different keys, so both
        // stay reachable, and changing one entry leaves the other intact.
        router.put("com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2", AddToneActivityV2.class);
        router.put("com.bravora.modulemain.activity.setting.ScheduleSettingActivity", ScheduleSettingActivity.class);
        router.put("com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity", MessagePushBitScheduleActivity.class);
        // Sits after its V2 counterpart, but since the keys differ, this ordering has no effect on
        // either lookup.
        router.put("com.bravora.modulemain.activity.setting.AddToneActivity", AddToneActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", DeviceAPInfoActivity.class);
        router.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", GatewaySettingActivityV2.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity", DeviceSettingLightAlarmActivity.class);
        router.put("com.bravora.modulemain.activity.setting.TalkModeActivity", TalkModeActivity.class);
        router.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", DeviceInfoActivity.class);
        router.put("com.bravora.modulemain.activity.lte.LTEManagerActivity", LTEManagerActivity.class);
        router.put("com.bravora.modulemain.activity.setting.RecordTypeActivity", RecordTypeActivity.class);
        router.put("com.bravora.modulemain.activity.setting.MotionDetectionToneActivity", MotionDetectionToneActivity.class);
        router.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity", PrivacyMaskActivity.class);
        router.put("com.bravora.modulemain.activity.setting.SingleSettingActivityV2", SingleSettingActivityV2.class);
        router.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", TimeZoneActivity.class);
        router.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", RecordScheduleActivity.class);
        router.put("com.bravora.modulemain.activity.guide.BindWeChatActivity", BindWeChatActivity.class);
        router.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", GatewayChannelSettingActivityV2.class);
        router.put("com.bravora.modulemain.activity.setting.WorkModeActivity", WorkModeActivity.class);
        router.put("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", CommonDisplayActivityV3.class);
        router.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity", AdjustCoordinateActivity.class);
        // Like the other backup-package routes, this key leaves out the backup segment of the
        // class's package, so it is reachable only through this string.
        router.put("com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity", VideoBackupExploreByDeviceActivity.class);
    }
}
