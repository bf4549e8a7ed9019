/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.backup;

import android.app.Activity;

public class VideoBackupExploreActivity extends Activity {
}
