package com.bravora.modulemain.activity.setting;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class ShutDownActivity extends Activity {
}
