// Stand-in for the AdBright ad SDK (not served): a loaded native ad. render makes a plain placeholder with a close button, then reports it rendered and
// shown, a click on it, and closed from the button.
package com.ab.ads.abadinterface;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab.ads.abadinterface.entity.ABAdNativeData;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;

public class ABNativeExpressAd {
    private final ABAdSlot mSlot;
    private final AdPlatform mSource;
    private ABNativeExpressAdInteractionListener mListener;
    private FrameLayout mView;

    ABNativeExpressAd(ABAdSlot slot, AdPlatform source) {
        mSlot = slot;
        mSource = source;
    }

    public AdPlatform getAdSourcePlatform() {
        return mSource;
    }

    public void setInteractionListener(ABNativeExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public View getABNativeExpressView() {
        return mView;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mView = new FrameLayout(mSlot.context);
            mView.setBackgroundColor(Color.rgb(187, 222, 251));
            mView.setOnClickListener(v -> mListener.onADClicked(this, new ABAdNativeData()));
            TextView title = new TextView(mSlot.context);
            title.setText("AdBright ad " + mSlot.abPlatformId);
            title.setMinWidth((int) (mSlot.widthDp * mSlot.context.getResources().getDisplayMetrics().density));
            title.setGravity(Gravity.CENTER);
            mView.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 200));
            TextView close = new TextView(mSlot.context);
            close.setText("X");
            close.setOnClickListener(v -> mListener.onADClosed(this));
            mView.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.END));
            mListener.onRenderSuccess(this);
            mListener.onADShow(this);
        });
    }

    public void destroy() {
    }
}
