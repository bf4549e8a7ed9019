/*
 * Reads and writes the help-center language in the "zendesk" preferences file as a language tag,
 * which forLanguageTag turns back into a Locale; e.g. Locale.US is stored as "en-US". The
 * preferences are looked up on each call through ZendeskApp's context, so that context must be set
 * first.
 */
package com.ixromex.zendeskmodel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.zendeskmodel.ZendeskApp;

import java.util.Locale;

/**
 * The support screens' settings, kept in SharedPreferences.
 */
public class SPUtils {
    private static final SPUtils sInstance = new SPUtils();

    public static SPUtils getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return ZendeskApp.getAppContext().getSharedPreferences("zendesk", Context.MODE_PRIVATE);
    }

    /** The help-center language chosen last, or null. */
    public Locale getHelpCenterLanguage() {
        String tag = prefs().getString("help_center_language", null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    public void saveHelpCenterLanguageIso(Locale locale) {
        prefs().edit().putString("help_center_language", locale.toLanguageTag()).apply();
    }
}
