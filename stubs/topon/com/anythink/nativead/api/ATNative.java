// Stand-in for the TopOn ad SDK (not served): requests native ads; fails without a placement id.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final Context mContext;
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * setLocalExtra ignores the extras in this stub, whereas the TopOn SDK keeps them for the ad
     * request.
     */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(mPlacementId)) {
                mListener.onNativeAdLoadFail(new AdError("no placement id"));
            } else {
                mNativeAd = new NativeAd(mContext, mPlacementId);
                mListener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = mNativeAd;
        mNativeAd = null;
        return ad;
    }
}
