package com.dalvafen.device.activity.smartscan;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SmartScanActivity extends Activity {
}
