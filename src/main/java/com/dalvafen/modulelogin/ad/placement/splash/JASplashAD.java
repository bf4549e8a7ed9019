/*
 * A splash that needs no network: onCreate adds the splash container, and show() fills it with a
 * full-size picture. show() then counts the splash as shown and schedules tryToGoNextStep on the
 * main-thread handler. load() does nothing, so show() must follow onCreate, which supplies the
 * container.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;

/**
 * The in-house splash: the app's own splash picture, shown without the frequency rules, then dismissed after
 * DEFAULT_DURATION_OF_TIMEOUT.
 */
public class JASplashAD extends BaseSplashAD {

    private FrameLayout mContainer;

    public JASplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        // Held for show(), which adds the picture here; show() reads it without a null check.
        mContainer = addSplashContainer(context);
    }

    @Override
    public void load() {
    }

    @Override
    public void show() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(R.drawable.ja_splash);
        // A tap on the picture is reported as a click with no argument.
        image.setOnClickListener(v -> performClick(null));
        mContainer.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Set in show() rather than load(), since the picture is a bundled resource and is ready
        // at once.
        isLoaded = true;
        performShowWithoutLimit();
        getHandler().postDelayed(this::tryToGoNextStep, DEFAULT_DURATION_OF_TIMEOUT);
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
        // Drops the pending tryToGoNextStep, so it cannot fire after the screen is gone.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
    }
}
