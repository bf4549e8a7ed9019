package com.chunhui.moduleperson.activity.supportcenter;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SupportCenterActivity extends Activity {
}
