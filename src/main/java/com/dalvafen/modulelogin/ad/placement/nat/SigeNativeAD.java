package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Stand-in for Sige's native ad: the Sige SDK is not in this build, so load() reports a failure.
 */
public class SigeNativeAD extends BaseNativeAD {

    public SigeNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void load() {
        performNativeFailed("no Sige SDK");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void destroy() {
    }
}
