/*
 * A splash placement whose load() reports failure at once through performFailed, so it never
 * supplies content. Its remaining hooks here do nothing, and onKeyDown returns false, so key
 * events are not consumed and pass on.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalvafen.bussiness.ad.IADPlatform;

/**
 * Stand-in for Sige's splash: the Sige SDK is not in this build, so load() reports a failure.
 */
public class SigeSplashAD extends BaseSplashAD {

    public SigeSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void load() {
        performFailed("no Sige SDK");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void destroy() {
    }
}
