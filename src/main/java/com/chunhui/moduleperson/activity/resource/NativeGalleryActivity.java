package com.chunhui.moduleperson.activity.resource;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class NativeGalleryActivity extends Activity {
}
