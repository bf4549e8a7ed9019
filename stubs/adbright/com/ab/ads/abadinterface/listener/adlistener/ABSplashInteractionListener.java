// Stand-in for the AdBright ad SDK (not served): a shown splash's events.
package com.ab.ads.abadinterface.listener.adlistener;

import android.view.View;

import com.ab.ads.abadinterface.entity.ABAdNativeData;

public interface ABSplashInteractionListener {
    void onAdExposure();

    void onAdClicked(View view, ABAdNativeData data);

    void onAdShow();

    void onAdDismiss();
}
