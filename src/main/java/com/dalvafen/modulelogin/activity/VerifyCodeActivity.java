/*
 * An activity that adds nothing of its own to Activity's default behaviour.
 */
package com.dalvafen.modulelogin.activity;

import android.app.Activity;

public class VerifyCodeActivity extends Activity {
}
