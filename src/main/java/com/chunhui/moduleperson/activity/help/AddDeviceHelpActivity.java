/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.chunhui.moduleperson.activity.help;

import android.app.Activity;

public class AddDeviceHelpActivity extends Activity {
}
