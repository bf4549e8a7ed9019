// Stand-in for the TopOn ad SDK (not served): the SDK's start, keeping the app id and key it is given.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String sAppId;
    private static String sAppKey;

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }
}
