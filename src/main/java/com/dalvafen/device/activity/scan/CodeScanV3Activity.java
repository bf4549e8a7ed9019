/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.scan;

import android.app.Activity;

public class CodeScanV3Activity extends Activity {
}
