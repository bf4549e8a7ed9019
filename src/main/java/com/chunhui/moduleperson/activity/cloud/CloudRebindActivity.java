/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.chunhui.moduleperson.activity.cloud;

import android.app.Activity;

public class CloudRebindActivity extends Activity {
}
