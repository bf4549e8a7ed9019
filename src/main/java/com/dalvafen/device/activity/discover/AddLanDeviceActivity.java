/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.discover;

import android.app.Activity;

public class AddLanDeviceActivity extends Activity {
}
