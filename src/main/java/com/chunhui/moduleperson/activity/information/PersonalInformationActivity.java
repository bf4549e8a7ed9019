package com.chunhui.moduleperson.activity.information;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class PersonalInformationActivity extends Activity {
}
