package com.dalvafen.device.activity.common;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class AddDeviceTypeActivityV2 extends Activity {
}
