package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Sige's native ad. Sige.instance() is null, so nothing makes one; it only compiles.
 */
public class SigeNativeAD extends BaseNativeAD {

    public SigeNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void load() {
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
