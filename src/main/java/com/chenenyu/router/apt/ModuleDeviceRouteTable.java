/*
 * Fills a caller-supplied map that links route key strings to the device module's activity
 * classes, one put per screen, so that a router can look up a class by its key. Most keys are the
 * mapped class's fully qualified name. Two keys name a different package than the class they map
 * to, so lookups must use the key text exactly as written here. Map.put replaces any value already
 * stored under the same key, so an existing entry for one of these keys is overwritten.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.dalvafen.device.activity.AddPrepareActivity;
import com.dalvafen.device.activity.CloudPromotionActivity;
import com.dalvafen.device.activity.ConnectDeviceHostActivity;
import com.dalvafen.device.activity.ConnectWifiActivityV2;
import com.dalvafen.device.activity.ConnectWifiActivityV4;
import com.dalvafen.device.activity.DeviceCodeActivity;
import com.dalvafen.device.activity.DeviceConnectActivity;
import com.dalvafen.device.activity.DeviceMatchActivity;
import com.dalvafen.device.activity.DeviceNotFoundActivity;
import com.dalvafen.device.activity.PreConnectDeviceActivity;
import com.dalvafen.device.activity.PreViewDeviceVideoActivity;
import com.dalvafen.device.activity.QrPairCodeActivity;
import com.dalvafen.device.activity.QrPairFailedActivity;
import com.dalvafen.device.activity.QrPairOperationActivity;
import com.dalvafen.device.activity.ResetDeviceActivity;
import com.dalvafen.device.activity.ResetQrPairDeviceActivity;
import com.dalvafen.device.activity.SearchDeviceHelpV2Activity;
import com.dalvafen.device.activity.SearchGuidedActivity;
import com.dalvafen.device.activity.SelectWifiActivity;
import com.dalvafen.device.activity.SelectWifiForQrPairActivity;
import com.dalvafen.device.activity.SelectWifiSetActivity;
import com.dalvafen.device.activity.SelectWifiV2Activity;
import com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity;
import com.dalvafen.device.activity.common.AddDeviceTypeActivity;
import com.dalvafen.device.activity.common.AddDeviceTypeActivityV2;
import com.dalvafen.device.activity.common.AddDeviceTypeFengKangActivity;
import com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity;
import com.dalvafen.device.activity.common.ConfirmScanDeviceV4Activity;
import com.dalvafen.device.activity.common.DeviceHotSpotsActivity;
import com.dalvafen.device.activity.connect.ConnectQrDeviceHostActivity;
import com.dalvafen.device.activity.connect.ConnectQrPairDeviceActivity;
import com.dalvafen.device.activity.connect.ConnectQrPairDeviceODMActivity;
import com.dalvafen.device.activity.discover.AddCommonDeviceV4Activity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivityV2;
import com.dalvafen.device.activity.scan.CodeScanActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.activity.scan.CodeScanV3Activity;
import com.dalvafen.device.activity.scan.CodeScanV4Activity;
import com.dalvafen.device.activity.scan.CodeScanV5Activity;
import com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity;
import com.dalvafen.device.activity.server.AddDeviceSuccessV3Activity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.activity.server.AddIDDeviceV3Activity;
import com.dalvafen.device.activity.server.AddIPDeviceActivity;
import com.dalvafen.device.activity.server.AddIPDeviceV3Activity;
import com.dalvafen.device.activity.server.AddQrPairDeviceSuccessActivity;
import com.dalvafen.device.activity.server.GroupChannelSelectActivity;
import com.dalvafen.device.activity.server.GroupNameInputActivity;
import com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity;
import com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity;
import com.dalvafen.device.activity.smartscan.SmartScanActivity;
import com.dalvafen.device.activity.wired.SearchWiredDeviceActivity;

import java.util.Map;

/**
 * Holds no state, so calling handle again only puts the same 56 entries back into the table.
 */
public class ModuleDeviceRouteTable implements RouteTable {
    @Override
    public void handle(Map <String, Class <?>> table) {
        // The keys are all distinct and a Map lookup does not depend on put order, so the order of
        // these lines can change freely.
        table.put("com.dalvafen.device.activity.discover.AddCommonDeviceV4Activity", AddCommonDeviceV4Activity.class);
        table.put("com.dalvafen.device.activity.SelectWifiV2Activity", SelectWifiV2Activity.class);
        table.put("com.dalvafen.device.activity.smartscan.SmartScanActivity", SmartScanActivity.class);
        table.put("com.dalvafen.device.activity.common.AddDeviceTypeFengKangActivity", AddDeviceTypeFengKangActivity.class);
        table.put("com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity", SmartLinkConnectFailedActivity.class);
        table.put("com.dalvafen.device.activity.discover.AddLanDeviceActivity", AddLanDeviceActivity.class);
        table.put("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity", AddQrPairDeviceTypeActivity.class);
        table.put("com.dalvafen.device.activity.common.DeviceHotSpotsActivity", DeviceHotSpotsActivity.class);
        table.put("com.dalvafen.device.activity.ResetQrPairDeviceActivity", ResetQrPairDeviceActivity.class);
        table.put("com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity", WifiInfoSettingActivity.class);
        table.put("com.dalvafen.device.activity.connect.ConnectQrDeviceHostActivity", ConnectQrDeviceHostActivity.class);
        table.put("com.dalvafen.device.activity.CloudPromotionActivity", CloudPromotionActivity.class);
        // Scanner screens are keyed per version (plain, V2, V3, V4 and V5 appear below), so a
        // route that names one version never resolves to another.
        table.put("com.dalvafen.device.activity.scan.CodeScanV4Activity", CodeScanV4Activity.class);
        // The V3 success screen has its own key, separate from the V2 entry further down.
        table.put("com.dalvafen.device.activity.server.AddDeviceSuccessV3Activity", AddDeviceSuccessV3Activity.class);
        table.put("com.dalvafen.device.activity.DeviceCodeActivity", DeviceCodeActivity.class);
        table.put("com.dalvafen.device.activity.common.AddDeviceTypeActivity", AddDeviceTypeActivity.class);
        table.put("com.dalvafen.device.activity.SearchDeviceHelpV2Activity", SearchDeviceHelpV2Activity.class);
        // The plain and V3 IP-device screens are separate keys, as are the two ID-device screens
        // further down.
        table.put("com.dalvafen.device.activity.server.AddIPDeviceActivity", AddIPDeviceActivity.class);
        table.put("com.dalvafen.device.activity.server.AddIPDeviceV3Activity", AddIPDeviceV3Activity.class);
        table.put("com.dalvafen.device.activity.scan.CodeScanV2Activity", CodeScanV2Activity.class);
        table.put("com.dalvafen.device.activity.SelectWifiForQrPairActivity", SelectWifiForQrPairActivity.class);
        table.put("com.dalvafen.device.activity.scan.CodeScanV3Activity", CodeScanV3Activity.class);
        table.put("com.dalvafen.device.activity.ConnectDeviceHostActivity", ConnectDeviceHostActivity.class);
        table.put("com.dalvafen.device.activity.SelectWifiActivity", SelectWifiActivity.class);
        table.put("com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity", AddDeviceGuideTipVoiceV2Activity.class);
        table.put("com.dalvafen.device.activity.DeviceMatchActivity", DeviceMatchActivity.class);
        table.put("com.dalvafen.device.activity.scan.CodeScanV5Activity", CodeScanV5Activity.class);
        table.put("com.dalvafen.device.activity.discover.AddLanDeviceActivityV2", AddLanDeviceActivityV2.class);
        table.put("com.dalvafen.device.activity.DeviceNotFoundActivity", DeviceNotFoundActivity.class);
        table.put("com.dalvafen.device.activity.QrPairFailedActivity", QrPairFailedActivity.class);
        table.put("com.dalvafen.device.activity.QrPairOperationActivity", QrPairOperationActivity.class);
        table.put("com.dalvafen.device.activity.server.AddIDDeviceV3Activity", AddIDDeviceV3Activity.class);
        // The key names the common package, but the value is the class imported from the server
        // package. Only this common-package string resolves here, and the server-package name is
        // not a key in this table.
        table.put("com.dalvafen.device.activity.common.GroupChannelSelectActivity", GroupChannelSelectActivity.class);
        table.put("com.dalvafen.device.activity.server.AddQrPairDeviceSuccessActivity", AddQrPairDeviceSuccessActivity.class);
        // The Wi-Fi connect screens carry the version as a suffix (ActivityV2, ActivityV4), and
        // that suffix must appear in the route string exactly as it does here.
        table.put("com.dalvafen.device.activity.ConnectWifiActivityV2", ConnectWifiActivityV2.class);
        table.put("com.dalvafen.device.activity.common.AddDeviceTypeActivityV2", AddDeviceTypeActivityV2.class);
        table.put("com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity", SmartLinkDeviceActivity.class);
        // The key names the discover package while the class is imported from the wired package,
        // so only the discover-package string reaches it.
        table.put("com.dalvafen.device.activity.discover.SearchWiredDeviceActivity", SearchWiredDeviceActivity.class);
        table.put("com.dalvafen.device.activity.ResetDeviceActivity", ResetDeviceActivity.class);
        table.put("com.dalvafen.device.activity.ConnectWifiActivityV4", ConnectWifiActivityV4.class);
        table.put("com.dalvafen.device.activity.common.ConfirmScanDeviceV4Activity", ConfirmScanDeviceV4Activity.class);
        table.put("com.dalvafen.device.activity.server.GroupNameInputActivity", GroupNameInputActivity.class);
        table.put("com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity", AddDeviceSuccessV2Activity.class);
        table.put("com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity", AboutSmartLinkActivity.class);
        // The ODM variant of this screen is registered separately by the last entry and needs its
        // own key.
        table.put("com.dalvafen.device.activity.connect.ConnectQrPairDeviceActivity", ConnectQrPairDeviceActivity.class);
        table.put("com.dalvafen.device.activity.PreConnectDeviceActivity", PreConnectDeviceActivity.class);
        table.put("com.dalvafen.device.activity.SelectWifiSetActivity", SelectWifiSetActivity.class);
        table.put("com.dalvafen.device.activity.scan.CodeScanActivity", CodeScanActivity.class);
        table.put("com.dalvafen.device.activity.DeviceConnectActivity", DeviceConnectActivity.class);
        table.put("com.dalvafen.device.activity.server.AddIDDeviceActivity", AddIDDeviceActivity.class);
        table.put("com.dalvafen.device.activity.AddPrepareActivity", AddPrepareActivity.class);
        table.put("com.dalvafen.device.activity.QrPairCodeActivity", QrPairCodeActivity.class);
        table.put("com.dalvafen.device.activity.PreViewDeviceVideoActivity", PreViewDeviceVideoActivity.class);
        table.put("com.dalvafen.device.activity.SearchGuidedActivity", SearchGuidedActivity.class);
        table.put("com.dalvafen.device.activity.smartlink.SmartLinkActivity", SmartLinkActivity.class);
        // The final entry is the ODM pairing screen. Adding a screen means adding an import and a
        // put with the key text routes will use.
        table.put("com.dalvafen.device.activity.connect.ConnectQrPairDeviceODMActivity", ConnectQrPairDeviceODMActivity.class);
    }
}
