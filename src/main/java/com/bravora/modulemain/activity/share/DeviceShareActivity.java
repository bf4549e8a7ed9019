/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.share;

import android.app.Activity;

public class DeviceShareActivity extends Activity {
}
