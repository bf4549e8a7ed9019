/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.systemmessage;

import android.app.Activity;

public class SystemMessageActivity extends Activity {
}
