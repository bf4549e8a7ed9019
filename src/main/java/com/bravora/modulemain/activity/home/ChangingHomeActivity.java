package com.bravora.modulemain.activity.home;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class ChangingHomeActivity extends Activity {
}
