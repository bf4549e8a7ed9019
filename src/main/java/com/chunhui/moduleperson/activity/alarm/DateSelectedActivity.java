/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.chunhui.moduleperson.activity.alarm;

import android.app.Activity;

public class DateSelectedActivity extends Activity {
}
