/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.server;

import android.app.Activity;

public class AddIDDeviceActivity extends Activity {
}
