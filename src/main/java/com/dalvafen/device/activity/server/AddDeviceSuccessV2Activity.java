package com.dalvafen.device.activity.server;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class AddDeviceSuccessV2Activity extends Activity {
}
