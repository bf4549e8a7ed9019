/*
 * Lazily creates one shared manager that hands out splash and native ads by asking
 * ADExposeController for the configured platform number and passing it to ADFactory.
 */
package com.dalvafen.modulelogin.ad;

import android.content.Context;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADManagerAdapter;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.factory.ADFactory;

public class ADManager implements IADManagerAdapter {

    /**
     * volatile, together with the double check in initialize, makes the instance created by one
     * thread visible to the others.
     */
    private static volatile ADManager sManager;

    private final ADExposeController mADExposeController = new ADExposeController ();

    public static ADManager initialize (Context context) {
        if (null == sManager) {
            synchronized (ADManager.class) {
                if (null == sManager) {
                    sManager = new ADManager (context);
                }
            }
        }

        return sManager;
    }

    /**
     * Returns null until initialize has run.
     */
    public static ADManager getInstance () {
        return sManager;
    }

    /**
     * The context is not used.
     */
    public ADManager (Context context) {

    }

    @Override
    public ISplashAD obtainSplash (Context ctx) {
        int splashPlatform = mADExposeController.getSplashPlatform ();

        return ADFactory.genSplash (ctx, splashPlatform);
    }

    @Override
    public IAD obtainNative (Context ctx) {
        int nativePlatform = mADExposeController.getNativeBannerPlatform ();

        return ADFactory.genNative (ctx, nativePlatform);
    }
}
