/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.preset;

import android.app.Activity;

public class PresetUsageActivity extends Activity {
}
