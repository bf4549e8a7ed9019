// Stand-in for the Adhub ad SDK (not served): a splash ad's events.
package com.adhub.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdClosed();

    void onAdTick(long millisLeft);

    void onAdClicked();
}
