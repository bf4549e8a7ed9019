/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity;

import android.app.Activity;

public class ConnectWifiActivityV2 extends Activity {
}
