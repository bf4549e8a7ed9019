/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.information;

import android.app.Activity;

public class CancellationActivity extends Activity {
}
