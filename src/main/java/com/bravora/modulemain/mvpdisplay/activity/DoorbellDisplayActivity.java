package com.bravora.modulemain.mvpdisplay.activity;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class DoorbellDisplayActivity extends Activity {
}
