package com.dalvafen.device.activity.smartlink;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SmartLinkDeviceActivity extends Activity {
}
