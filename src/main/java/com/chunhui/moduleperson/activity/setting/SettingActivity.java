package com.chunhui.moduleperson.activity.setting;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SettingActivity extends Activity {
}
