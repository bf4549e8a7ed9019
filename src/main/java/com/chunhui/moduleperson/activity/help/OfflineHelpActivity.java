package com.chunhui.moduleperson.activity.help;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class OfflineHelpActivity extends Activity {
}
