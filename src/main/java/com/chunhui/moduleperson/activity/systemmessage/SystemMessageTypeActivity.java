package com.chunhui.moduleperson.activity.systemmessage;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SystemMessageTypeActivity extends Activity {
}
