// Stand-in for the Adhub ad SDK (not served): the SDK's start, keeping the app id it is given.
package com.adhub.ads;

import android.content.Context;

public class AdHubs {
    private static String sAppId;

    public static void init(Context context, String appId, AdhubCustomController controller) {
        sAppId = appId;
    }
}
