package com.ixromex.zendeskmodel;

import android.app.Activity;

/** Test helper: a screen of the support module. */
public class SupportScreen extends Activity {
}
