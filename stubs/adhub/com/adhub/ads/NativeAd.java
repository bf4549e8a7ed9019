// Stand-in for the Adhub ad SDK (not served): a native ad. loadAd fails (code 1) without a placement id; else it
// delivers a plain placeholder view, reports it shown, and a click on it.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class NativeAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mPlacementId;
    private final NativeAdListener mListener;

    public NativeAd(Context context, String placementId, NativeAdListener listener, long timeoutMillis, int count) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mPlacementId)) {
                mListener.onAdFailed(SplashAd.ERROR_NO_PLACEMENT);
                return;
            }
            TextView ad = new TextView(mContext);
            ad.setText("Adhub ad " + mPlacementId);
            ad.setMinHeight(200);
            ad.setBackgroundColor(Color.rgb(200, 230, 201));
            ad.setOnClickListener(v -> mListener.onAdClick());
            mListener.onAdLoaded(ad);
            mListener.onAdShown();
        });
    }

    public void resume() {
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
