package com.chunhui.moduleperson.base;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public abstract class BaseActivity extends Activity {

    /** The text of a string resource id. */
    public String getSourceString(int id) {
        return getString(id);
    }
}
