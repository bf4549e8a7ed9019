/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.privacy;

import android.app.Activity;

public class PrivacySettingActivity extends Activity {
}
