/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.chunhui.moduleperson.activity.about;

import android.app.Activity;

public class AboutActivity extends Activity {
}
