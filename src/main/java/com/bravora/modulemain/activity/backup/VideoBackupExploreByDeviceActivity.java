package com.bravora.modulemain.activity.backup;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class VideoBackupExploreByDeviceActivity extends Activity {
}
