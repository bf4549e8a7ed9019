/*
 * Shows a KjSplashAd in the splash container made in onCreate and maps its callbacks onto the base
 * splash: shown, clicked, dismissed (next step) and failed. Nothing is fetched in load(); the ad
 * is built in show(), which must run after onCreate so the container exists. onDestroy releases
 * the ad object, but only if show() created one.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.kaijia.adsdk.center.KjSplashAd;
import com.kaijia.adsdk.center.KjSplashAdListener;

/**
 * Kaijia's splash, requested in show() into the splash container.
 */
public class KJSplashAD extends BaseSplashAD {

    private FrameLayout mContainer;
    private KjSplashAd mSplashAd;

    public KJSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        mContainer = addSplashContainer(context);
    }

    @Override
    public void load() {
    }

    @Override
    public void show() {
        // The context is cast to Activity, so a placement built with any other kind of context
        // throws ClassCastException here.
        mSplashAd = new KjSplashAd((Activity) getContext(), mPlatform.getPlacementIdOfSplash(), mContainer,
                new KjSplashAdListener() {
                    @Override
                    public void onAdShow() {
                        performShow();
                    }

                    @Override
                    public void onAdClick() {
                        performClick(null);
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissal is the only callback that moves the splash on; onFailed hands
                        // over to performFailed instead.
                        tryToGoNextStep();
                    }

                    @Override
                    public void onFailed(String error) {
                        performFailed(error);
                    }
                });
        // Set as soon as the ad object is built, not in onAdShow, so isLoaded() is true even if
        // onFailed comes later.
        isLoaded = true;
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
    public void onDestroy() {
        super.onDestroy();
        // Null when show() never ran, e.g. the screen closed before the splash was shown.
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    @Override
    public void destroy() {
    }
}
