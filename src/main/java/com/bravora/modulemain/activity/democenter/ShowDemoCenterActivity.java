/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.democenter;

import android.app.Activity;

public class ShowDemoCenterActivity extends Activity {
}
