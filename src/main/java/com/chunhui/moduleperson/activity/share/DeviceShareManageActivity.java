package com.chunhui.moduleperson.activity.share;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class DeviceShareManageActivity extends Activity {
}
