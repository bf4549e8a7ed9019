// Stand-in for the Adhub ad SDK (not served): a splash ad. It fails (code 1) without a placement id; else it puts a
// plain placeholder into the container, reports it loaded and shown, a click on it, and closed after the given time.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public static final int ERROR_NO_PLACEMENT = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, ViewGroup container, View skipView, String placementId, AdListener listener,
                    long showMillis) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdFailedToLoad(ERROR_NO_PLACEMENT);
                return;
            }
            TextView ad = new TextView(context);
            ad.setText("Adhub ad " + placementId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(200, 230, 201));
            ad.setOnClickListener(v -> listener.onAdClicked());
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdLoaded();
            listener.onAdShown();
            mHandler.postDelayed(listener::onAdClosed, showMillis);
        });
    }

    public void cancel(Context context) {
        mHandler.removeCallbacksAndMessages(null);
    }
}
