// Stand-in for the GroMore ad SDK (not served): the SDK's start, keeping the settings it is given.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    private static GMAdConfig sConfig;

    public static void initialize(Context context, GMAdConfig config) {
        sConfig = config;
    }
}
