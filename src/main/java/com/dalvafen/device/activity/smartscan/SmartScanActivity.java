/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.smartscan;

import android.app.Activity;

public class SmartScanActivity extends Activity {
}
