// Stand-in for the Kaijia ad SDK (not served): the SDK's start, keeping the app id it is given.
package com.kaijia.adsdk.center;

import android.content.Context;

public class AdCenter {
    private static AdCenter sInstance;
    private String mAppId;

    public static AdCenter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdCenter();
        }
        return sInstance;
    }

    public void onCreate() {
    }

    public void setAppID(Context context, String appId) {
        mAppId = appId;
    }

    public void setOaid(boolean enable, String oaid) {
    }
}
