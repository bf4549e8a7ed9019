/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.share;

import android.app.Activity;

public class DeviceShareManageActivity extends Activity {
}
