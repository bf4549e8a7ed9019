package com.dalvafen.bussiness.ad;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * A splash ad, which also gets the hosting screen's permission results, keys and activity results.
 */
public interface ISplashAD extends IAD {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** True when the ad consumed the key. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
