/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.resource;

import android.app.Activity;

public class NativeResourcesActivity02 extends Activity {
}
