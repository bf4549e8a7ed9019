/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.lte;

import android.app.Activity;

public class LTEManagerActivity extends Activity {
}
