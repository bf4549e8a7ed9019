// Stand-in for the AdBright ad SDK (not served): a native ad's events.
package com.ab.ads.abadinterface.listener.adlistener;

import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdNativeData;

public interface ABNativeExpressAdInteractionListener {
    void onRenderSuccess(ABNativeExpressAd ad);

    void onADShow(ABNativeExpressAd ad);

    void onADClicked(ABNativeExpressAd ad, ABAdNativeData data);

    void onADClosed(ABNativeExpressAd ad);
}
