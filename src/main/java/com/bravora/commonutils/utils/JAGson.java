/*
 * One default Gson shared by all callers; Gson instances are thread-safe.
 */
package com.bravora.commonutils.utils;

import com.google.gson.Gson;

/**
 * The app's one Gson.
 */
public class JAGson {
    private static final Gson sGson = new Gson();

    public static Gson getInstance() {
        return sGson;
    }
}
