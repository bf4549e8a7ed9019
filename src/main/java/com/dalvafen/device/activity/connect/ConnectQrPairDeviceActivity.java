/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.connect;

import android.app.Activity;

public class ConnectQrPairDeviceActivity extends Activity {
}
