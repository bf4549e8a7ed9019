// Stand-in for the AdBright ad SDK (not served): its start and its ad factory, which it hands out once started.
package com.ab.ads.abadinterface;

import android.content.Context;

import com.ab.ads.abadinterface.entity.ABAdInfo;
import com.ab.ads.abadinterface.listener.ABInitListener;

public class ABAdSDK {
    private static ABAdInfo sAdInfo;

    public static void initSdk(Context context, ABAdInfo adInfo, ABInitListener listener) {
        sAdInfo = adInfo;
        listener.onInitSuccess(new ABAdManager());
    }

    /** null until initSdk ran. */
    public static ABAdFactory createAdFactory(Context context) {
        return sAdInfo == null ? null : new ABAdFactory();
    }
}
