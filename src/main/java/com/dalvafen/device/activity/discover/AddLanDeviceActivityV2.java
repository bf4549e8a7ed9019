package com.dalvafen.device.activity.discover;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class AddLanDeviceActivityV2 extends Activity {
}
