package com.dalvafen.device.activity.scan;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class CodeScanV5Activity extends Activity {
}
