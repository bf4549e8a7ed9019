package com.bravora.modulemain.activity.videodownload;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class TFCardVideoDownloadActivity extends Activity {
}
