package com.chunhui.moduleperson.activity.privacy;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class PrivacySettingActivity extends Activity {
}
