package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Stand-in for AdMob's native ad: the AdMob SDK is not in this build, so load() reports a failure.
 */
public class AdMobNativeAD extends BaseNativeAD {

    public AdMobNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void load() {
        performNativeFailed("no AdMob SDK");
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
