/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;

public class DeviceWifiInfoActivityV2 extends Activity {
}
