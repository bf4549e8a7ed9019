/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.setting;

import android.app.Activity;

public class MobileDataStatisticsActivity extends Activity {
}
