package com.chunhui.moduleperson.activity.about;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class AboutActivity extends Activity {
}
