package com.chunhui.moduleperson.activity.alarm;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class MessageAlertActivity extends Activity {
}
