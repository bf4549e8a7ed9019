package com.dalvafen.bussiness.ad;

import android.view.View;

/**
 * What an ad tells the screen that hosts it.
 */
public interface IADListener {
    void onAdReady();

    void onAdShow(boolean isNative);

    /** A native ad delivers the view to show. */
    void onAdShow(boolean isNative, View view);

    void onAdFailed(boolean isNative, String error);

    void onAdClick(String params);

    void onAdDismissed();
}
