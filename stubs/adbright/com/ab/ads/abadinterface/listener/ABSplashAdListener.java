// Stand-in for the AdBright ad SDK (not served): a splash request's result.
package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABSplashAd;

public interface ABSplashAdListener {
    void onAdLoadSucceeded(ABSplashAd ad);

    void onAdLoadFailed(int code, String message);
}
