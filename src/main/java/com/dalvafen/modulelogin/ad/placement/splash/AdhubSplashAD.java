/*
 * Shows a splash ad through another ad SDK, which loads and displays itself inside a full-screen
 * container laid over the host activity. onCreate adds the container, and show() builds the SDK
 * ad. The ad's callbacks feed the base-class reporting methods and the listener's onAdReady.
 * onDestroy cancels the ad after the base class uploads its logs.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adhub.ads.AdListener;
import com.adhub.ads.SplashAd;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;

public class AdhubSplashAD extends BaseSplashAD {

    private static final String SKIP_TEXT = "跳过 %d";

    private FrameLayout mADContainer;

    private SplashAd splashAd;

    public AdhubSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.activity_adhub, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Activity activity = (Activity) context;
        activity.addContentView(root, params);
        // Requires the context to be an Activity; the container is found only after the layout is
        // added.
        mADContainer = activity.findViewById(R.id.ad_container);
    }

    @Override
    public void load() {

    }

    @Override
    public void show() {
        // Building the ad starts loading into mADContainer with the 5000 ms default timeout;
        // load() requests nothing.
        splashAd = new SplashAd(getContext(), mADContainer, null, mPlatform.getPlacementIdOfSplash(), new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mListener != null) {
                    mListener.onAdReady();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only a numeric error code is available, so it becomes the failure message.
                performFailed("" + errorCode);
            }

            @Override
            public void onAdShown() {
                performShow();
            }

            @Override
            public void onAdClosed() {
                // Closing waits 500 ms, then goes through tryToGoNextStep, so a dismissal that
                // happens while paused is held until the next resume.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tryToGoNextStep();
                    }
                }, 500);
            }

            @Override
            public void onAdTick(long l) {

            }

            @Override
            public void onAdClicked() {
                performClick(null);
            }

        }, DEFAULT_DURATION_OF_TIMEOUT);
        // Marked loaded when the request starts, not when onAdLoaded arrives.
        isLoaded = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed while the splash is showing, so these keys do not leave the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when show() was never called.
        if (splashAd != null) {
            splashAd.cancel(getContext());
        }
    }
}
