/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.modulelogin.activity;

import android.app.Activity;

public class ProtocalActivity extends Activity {
}
