package com.bravora.modulemain.activity.preset;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class PresetUsageActivity extends Activity {
}
