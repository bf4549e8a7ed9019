// Stand-in for the GroMore ad SDK (not served): a splash ad. loadAd fails (code 1) without a placement id; showAd puts a plain placeholder
// into the container, reports it shown, a click on it, and dismissed after the slot's timeout.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPlacementId;
    private GMSplashAdListener mListener;
    private GMAdSlotSplash mSlot;

    public GMSplashAd(Activity activity, String placementId) {
        mActivity = activity;
        mPlacementId = placementId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        mSlot = slot;
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mPlacementId)) {
                callback.onSplashAdLoadFail(new AdError(1, "no placement id"));
            } else {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        TextView ad = new TextView(mActivity);
        ad.setText("GroMore ad " + mPlacementId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(225, 190, 231));
        ad.setOnClickListener(v -> mListener.onAdClicked());
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mListener.onAdShow();
        mHandler.postDelayed(mListener::onAdDismiss, mSlot.timeOut);
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
