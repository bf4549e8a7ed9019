// Stand-in for the Kaijia ad SDK (not served): a splash ad's events.
package com.kaijia.adsdk.center;

public interface KjSplashAdListener {
    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onFailed(String error);
}
