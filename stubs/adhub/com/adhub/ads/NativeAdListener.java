// Stand-in for the Adhub ad SDK (not served): a native ad's events.
package com.adhub.ads;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View nativeAdView);

    void onAdShown();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(int errorCode);
}
