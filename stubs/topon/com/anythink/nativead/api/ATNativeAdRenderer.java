// Stand-in for the TopOn ad SDK (not served): the app's layout of a native ad.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeAdRenderer {
    View renderAdView(NativeAd ad);
}
