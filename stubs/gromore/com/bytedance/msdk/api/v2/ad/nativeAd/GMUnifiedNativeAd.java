// Stand-in for the GroMore ad SDK (not served): loads native ads; fails (code 1) without a placement id.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd {
    private final Context mContext;
    private final String mPlacementId;

    public GMUnifiedNativeAd(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    /**
     * Unlike GroMore, which requests over the network and can fail for many reasons, this stub
     * fails only on an empty placement id and otherwise delivers exactly one ad.
     */
    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(mPlacementId)) {
                callback.onAdLoadedFail(new AdError(1, "no placement id"));
            } else {
                callback.onAdLoaded(Collections.singletonList(new GMNativeAd(mContext, mPlacementId, slot.width)));
            }
        });
    }
}
