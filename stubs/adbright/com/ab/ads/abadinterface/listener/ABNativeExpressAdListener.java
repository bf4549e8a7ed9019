// Stand-in for the AdBright ad SDK (not served): a native request's result.
package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABNativeExpressAd;

import java.util.List;

public interface ABNativeExpressAdListener {
    void onAdLoadSucceeded(List<ABNativeExpressAd> ads);

    void onAdLoadFailed(int code, String message);
}
