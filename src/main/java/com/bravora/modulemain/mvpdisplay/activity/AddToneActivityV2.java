/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.app.Activity;

public class AddToneActivityV2 extends Activity {
}
