/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;

public class GatewaySettingActivityV2 extends Activity {
}
