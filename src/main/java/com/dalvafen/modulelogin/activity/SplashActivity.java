/*
 * Asks ADManager for a splash ad at launch and goes straight to MainActivity when there is none.
 * Otherwise the ad reports back through this activity, which forwards lifecycle, key,
 * activity-result and permission callbacks to it, and opens MainActivity once the ad fails or is
 * dismissed.
 */
package com.dalvafen.modulelogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.bussiness.ad.IADListener;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.ADManager;

/**
 * The launcher: shows the splash ad, if any, then opens the main screen.
 */
public class SplashActivity extends Activity implements IADListener {

    private ISplashAD mSplashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null means no splash ad; the early return leaves mSplashAD null, so every forwarding
        // method below does nothing.
        mSplashAD = ADManager.getInstance().obtainSplash(this);
        if (mSplashAD == null) {
            goNext();
            return;
        }
        // Set before load and show so that callbacks raised during either one reach this activity.
        mSplashAD.setADListener(this);
        mSplashAD.onCreate(this, savedInstanceState);
        mSplashAD.load();
        // Shown right after load, without waiting for onAdReady, which does nothing here.
        mSplashAD.show();
    }

    private void goNext() {
        // Both onAdFailed and onAdDismissed call this method; after the first call finish() makes
        // isFinishing true, so MainActivity is started only once.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSplashAD != null) {
            mSplashAD.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSplashAD != null) {
            mSplashAD.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSplashAD != null) {
            mSplashAD.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashAD != null) {
            mSplashAD.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad sees the key first; when it returns true the activity's default handling, such as
        // closing on Back, is skipped.
        if (mSplashAD != null && mSplashAD.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSplashAD != null) {
            mSplashAD.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mSplashAD != null) {
            mSplashAD.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
    }

    @Override
    public void onAdFailed(boolean isNative, String error) {
        // Failure to load or show leaves the splash screen at once.
        goNext();
    }

    @Override
    public void onAdClick(String params) {
    }

    @Override
    public void onAdDismissed() {
        // The ad has ended, so the app moves on to the main screen.
        goNext();
    }
}
