package com.bravora.modulemain.activity.democenter;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class DemoCenterActivityV2 extends Activity {
}
