package com.dalvafen.device.activity;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class ConnectDeviceHostActivity extends Activity {
}
