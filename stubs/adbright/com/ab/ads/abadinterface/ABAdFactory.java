// Stand-in for the AdBright ad SDK (not served): loads ads. A slot without an AdBright placement id fails (code 1); else the ad comes from the first union
// network the slot names, or from AdBright itself.
package com.ab.ads.abadinterface;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;

import java.util.Collections;

public class ABAdFactory {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private static AdPlatform source(ABAdSlot slot) {
        return slot.unionPlacements.isEmpty() ? AdPlatform.kABPlatform : slot.unionPlacements.keySet().iterator().next();
    }

    public void loadSplashAd(ABAdSlot slot, ABSplashAdListener listener) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(slot.abPlatformId)) {
                listener.onAdLoadFailed(1, "no placement id");
            } else {
                listener.onAdLoadSucceeded(new ABSplashAd(slot, source(slot)));
            }
        });
    }

    public void loadNativeExpressAd(ABAdSlot slot, ABNativeExpressAdListener listener) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(slot.abPlatformId)) {
                listener.onAdLoadFailed(1, "no placement id");
            } else {
                listener.onAdLoadSucceeded(Collections.singletonList(new ABNativeExpressAd(slot, source(slot))));
            }
        });
    }
}
