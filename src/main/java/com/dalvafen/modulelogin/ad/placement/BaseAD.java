/*
 * Holds what every ad placement shares: the context it was built with, its ad platform, the host's
 * listener, a log record tagged with the placement's position and the platform's log type, and a
 * main-thread handler. Subclasses set isLoaded once they have content. isLoaded() answers from
 * that flag, and getType() answers from the platform's exposure type.
 */
package com.dalvafen.modulelogin.ad.placement;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADListener;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.collector.ADLogger;

/**
 * Base of every placement: its platform, the host's listener and the ad log record.
 */
public abstract class BaseAD implements IAD {
    private final Context mContext;
    /**
     * Bound to the main looper, so tasks posted through getHandler() run on the UI thread, where
     * views may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final IADPlatform mPlatform;
    protected ADLogger mADLogCollector;
    protected IADListener mListener;
    protected boolean isLoaded;

    public BaseAD(Context context, IADPlatform platform) {
        mContext = context;
        mPlatform = platform;
        // getPosition() is called here, before subclass field initializers have run, so
        // implementations must not depend on their own fields.
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.type(platform.getLogTye());
        mADLogCollector.Area(0);
    }

    @Override
    public void setADListener(IADListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        // obtainSplash/obtainNative loaded the platform's configuration, so its SDK can start now
        mPlatform.init((Application) context.getApplicationContext());
    }

    @Override
    public void show() {
    }

    /** The ad's position in the ad log. */
    protected abstract int getPosition();

    public Context getContext() {
        return mContext;
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public int getType() {
        return mPlatform.getExposureType();
    }
}
