/*
 * Reads the ODM settings JSON asset with Gson and replaces the shared instance with the parsed
 * one. It then copies the style switch into ListConstants.
 */
package com.bravora.commonutils.odm;

import android.content.Context;

import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.utils.JAGson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The ODM (white-label) settings, read from the asset odm_settings.json at start.
 */
public class JAODMManager {
    private static final String ASSET = "odm_settings.json";

    /**
     * Starts as an empty instance, so getJaGeneral is not null before load and getJaCloudStore is
     * null.
     */
    public static JAODMManager mJAODMManager = new JAODMManager();

    private boolean odmStyle;
    private JAGeneral jaGeneral = new JAGeneral();
    private JsonObject jaCloudStore;

    public static void load(Context context) throws IOException {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            // If opening or parsing throws, the old instance and ODM_STYLE stay unchanged. Keys
            // missing from the JSON keep their field's initial value.
            mJAODMManager = JAGson.getInstance().fromJson(reader, JAODMManager.class);
        }
        ListConstants.ODM_STYLE = mJAODMManager.odmStyle;
    }

    public JAGeneral getJaGeneral() {
        return jaGeneral;
    }

    public JsonObject getJaCloudStore() {
        return jaCloudStore;
    }
}
