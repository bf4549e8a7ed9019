/*
 * Fills the screen with a FrameLayout. If ADManager supplies a native ad, the screen loads and
 * shows it and forwards each lifecycle step to it. The ad reports back through IADListener. A
 * shown view replaces the frame's content, and a dismissal empties it.
 */
package com.bravora.modulemain.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADListener;
import com.dalvafen.modulelogin.ad.ADManager;

/**
 * The main screen; here it hosts the native ad.
 */
public class MainActivity extends Activity implements IADListener {

    private FrameLayout mContent;
    /**
     * Null when ADManager offers no native ad, which is why each lifecycle method checks it.
     */
    private IAD mNativeAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContent = new FrameLayout(this);
        setContentView(mContent);
        mNativeAD = ADManager.getInstance().obtainNative(this);
        if (mNativeAD != null) {
            // Set before load and show, so callbacks raised during them reach this screen.
            mNativeAD.setADListener(this);
            mNativeAD.onCreate(this, savedInstanceState);
            mNativeAD.load();
            mNativeAD.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNativeAD != null) {
            mNativeAD.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNativeAD != null) {
            mNativeAD.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mNativeAD != null) {
            mNativeAD.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNativeAD != null) {
            mNativeAD.onDestroy();
        }
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdShow(boolean isNative) {
    }

    @Override
    public void onAdShow(boolean isNative, View view) {
        // A view can have only one parent, and addView throws IllegalStateException if it is still
        // attached elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Drops any earlier ad view so only the newest one is shown.
        mContent.removeAllViews();
        mContent.addView(view);
    }

    @Override
    public void onAdFailed(boolean isNative, String error) {
    }

    @Override
    public void onAdClick(String params) {
    }

    @Override
    public void onAdDismissed() {
        // Leaves the frame empty once the ad is gone.
        mContent.removeAllViews();
    }
}
