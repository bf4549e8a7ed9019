/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.dalvafen.device.activity.smartlink;

import android.app.Activity;

public class AboutSmartLinkActivity extends Activity {
}
