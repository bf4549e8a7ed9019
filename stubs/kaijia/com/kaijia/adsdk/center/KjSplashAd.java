// Stand-in for the Kaijia ad SDK (not served): a splash ad. It fails without a placement id; else it puts a plain placeholder into the
// container, reports it shown, a click on it, and dismissed after five seconds.
package com.kaijia.adsdk.center;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class KjSplashAd {
    private static final long SHOW_MILLIS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public KjSplashAd(Activity activity, String placementId, ViewGroup container, KjSplashAdListener listener) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onFailed("no placement id");
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText("Kaijia ad " + placementId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(255, 205, 210));
            ad.setOnClickListener(v -> listener.onAdClick());
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            mHandler.postDelayed(listener::onAdDismiss, SHOW_MILLIS);
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
