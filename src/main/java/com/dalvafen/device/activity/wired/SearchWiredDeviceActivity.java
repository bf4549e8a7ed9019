package com.dalvafen.device.activity.wired;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SearchWiredDeviceActivity extends Activity {
}
