package com.dalvafen.bussiness.ad;

import android.content.Context;

/**
 * Hands out the ad a screen should show; null when none.
 */
public interface IADManagerAdapter {
    ISplashAD obtainSplash(Context context);

    IAD obtainNative(Context context);
}
