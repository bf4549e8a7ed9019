package com.chunhui.moduleperson.activity.cloud;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class CloudExchangeActivity extends Activity {
}
