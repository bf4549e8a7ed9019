/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.guide;

import android.app.Activity;

public class BindWeChatActivity extends Activity {
}
