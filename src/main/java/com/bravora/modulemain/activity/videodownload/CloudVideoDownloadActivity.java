/*
 * An activity that overrides nothing, so Activity's defaults run unchanged.
 */
package com.bravora.modulemain.activity.videodownload;

import android.app.Activity;

public class CloudVideoDownloadActivity extends Activity {
}
