/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.chunhui.moduleperson.activity.terms;

import android.app.Activity;

public class TermsServiceActivity extends Activity {
}
