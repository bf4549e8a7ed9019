package com.bravora.modulemain.activity.guide;

import android.app.Activity;

/** A route target of the router tables; this screen has no content here. */
public class BindWeChatActivity extends Activity {
}
