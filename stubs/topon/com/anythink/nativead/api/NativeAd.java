// Stand-in for the TopOn ad SDK (not served): a loaded native ad. renderAdView puts the app's layout and a close button into the
// ad view; prepare reports it shown and a click on the given views; the close button reports the close.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final Context mContext;
    private final String mPlacementId;
    private final ATAdInfo mAdInfo = new ATAdInfo(0);
    private ATNativeEventListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;

    NativeAd(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    public String getTitle() {
        return "TopOn ad " + mPlacementId;
    }

    public ATAdInfo getAdInfo() {
        return mAdInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        view.removeAllViews();
        view.addView(renderer.renderAdView(this));
        TextView close = new TextView(mContext);
        close.setText("X");
        close.setOnClickListener(v -> mDislikeListener.onAdCloseButtonClick(view, mAdInfo));
        view.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.END));
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, ViewGroup.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> mEventListener.onAdClicked(view, mAdInfo));
        }
        mEventListener.onAdImpressed(view, mAdInfo);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
