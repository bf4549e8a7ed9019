package com.dalvafen.modulelogin.activity;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class SplashActivity extends Activity {
}
