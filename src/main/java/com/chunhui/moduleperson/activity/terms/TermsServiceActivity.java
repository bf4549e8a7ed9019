package com.chunhui.moduleperson.activity.terms;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class TermsServiceActivity extends Activity {
}
