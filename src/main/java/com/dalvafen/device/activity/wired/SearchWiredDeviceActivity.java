/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.wired;

import android.app.Activity;

public class SearchWiredDeviceActivity extends Activity {
}
