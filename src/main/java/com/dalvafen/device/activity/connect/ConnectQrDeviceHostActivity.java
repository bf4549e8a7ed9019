package com.dalvafen.device.activity.connect;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class ConnectQrDeviceHostActivity extends Activity {
}
