package com.bravora.modulemain.activity.share;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class DeviceShareActivity extends Activity {
}
