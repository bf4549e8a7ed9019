/*
 * Wraps an Adhub NativeAd. load() only builds the ad object, with its listener, a 5000 timeout and
 * a count of 1; the request itself starts in show(), which calls loadAd with the screen width in
 * dp and a height of 0. The first view delivered is passed to performNativeShow, and clicks and
 * failures go through the base reporting methods.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.adhub.ads.NativeAd;
import com.adhub.ads.NativeAdListener;
import com.dalvafen.bussiness.ad.IADPlatform;

public class AdhubNativeAD extends BaseNativeAD {

    private NativeAd mNativeAd;


    public AdhubNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Resume is forwarded only once load() has created the ad.
        if (mNativeAd != null) {
            mNativeAd.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }

    @Override
    public void load() {
        isLoaded = true;
        mNativeAd = new NativeAd(getContext(), mPlatform.getPlacementIdOfNative(), new NativeAdListener() {
            @Override
            public void onAdLoaded(View nativeAdView) {

                // Only the first delivered view is shown; later onAdLoaded calls are ignored once
                // the flag is set.
                if (isAdLoaded()) {
                    return;
                }
                performNativeShow(nativeAdView);
                setAdLoaded(true);
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClick() {
                performNativeClick(null);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailed(int errCode) {
                // Only the numeric error code is logged as the failure message.
                performNativeFailed(errCode + "");
            }
        }, 5000, 1);
    }

    @Override
    public void show() {
        // Requires load() to have run first, otherwise mNativeAd is null and this call throws.
        mNativeAd.loadAd(getScreenWidthDp(getContext()), 0);
    }

    /**
     * Same formula as in the other native ads: widthPixels / density + 0.5, with density falling
     * back to 1 when it is non-positive.
     */
    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onStop() {

    }
}
