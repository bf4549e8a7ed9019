// Stand-in for the AdBright ad SDK (not served): the start's result.
package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABAdManager;

public interface ABInitListener {
    void onInitSuccess(ABAdManager adManager);

    void onInitFailed(String error);
}
