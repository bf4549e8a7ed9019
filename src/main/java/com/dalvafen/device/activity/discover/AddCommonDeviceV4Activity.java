package com.dalvafen.device.activity.discover;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class AddCommonDeviceV4Activity extends Activity {
}
