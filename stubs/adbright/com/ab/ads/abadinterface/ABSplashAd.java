// Stand-in for the AdBright ad SDK (not served): a loaded splash. showAd puts a plain placeholder into the slot's container, reports it shown, a click on
// it, and dismissed after the slot's timeout.
package com.ab.ads.abadinterface;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.ads.abadinterface.entity.ABAdNativeData;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;

public class ABSplashAd {
    private final ABAdSlot mSlot;
    private final AdPlatform mSource;
    private ABSplashInteractionListener mListener;

    ABSplashAd(ABAdSlot slot, AdPlatform source) {
        mSlot = slot;
        mSource = source;
    }

    public AdPlatform getAdSourcePlatform() {
        return mSource;
    }

    public void setInteractionListener(ABSplashInteractionListener listener) {
        mListener = listener;
    }

    public void showAd() {
        TextView ad = new TextView(mSlot.context);
        ad.setText("AdBright ad " + mSlot.abPlatformId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(187, 222, 251));
        ad.setOnClickListener(v -> mListener.onAdClicked(v, new ABAdNativeData()));
        mSlot.container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mListener.onAdExposure();
        mListener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(mListener::onAdDismiss, mSlot.timeout);
    }
}
