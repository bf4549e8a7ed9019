package com.bravora.modulemain.activity.lte;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SimCardStatusActivity extends Activity {
}
