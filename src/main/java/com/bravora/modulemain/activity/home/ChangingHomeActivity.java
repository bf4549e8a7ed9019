/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.home;

import android.app.Activity;

public class ChangingHomeActivity extends Activity {
}
