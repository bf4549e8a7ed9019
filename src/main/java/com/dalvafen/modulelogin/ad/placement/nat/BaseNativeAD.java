/*
 * Shared reporting for native ad placements. Each perform* method notifies the listener when one
 * is set, fills the logger with the event and this ad's id, uploads it, and then swaps in a fresh
 * logger through initAdLogController, so every event becomes its own record. Subclasses must set
 * any per-event fields, such as the ad source, on the current logger before calling these methods.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.view.View;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.factory.NativeFactoryRule;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;

/**
 * 广告基类
 */
public abstract class BaseNativeAD extends BaseAD implements IAD {
    private boolean isAdLoaded;
    private String adId;

    public BaseNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
        // The id is the construction time in milliseconds as a string and stays fixed for the life
        // of the instance.
        adId = System.currentTimeMillis() + "";
    }

    /**
     * 广告加载失败
     */
    protected final void performNativeFailed(String errMsg) {
        mADLogCollector.error(false, errMsg);
        mADLogCollector.adId(adId);
        mADLogCollector.upload();
        initAdLogController();
    }

    /**
     * 广告展示点击
     */
    protected final void performNativeClick(String deepLink) {
        if (mListener != null) {
            mListener.onAdClick(deepLink);
        }
        mADLogCollector.show(false);
        mADLogCollector.click();
        mADLogCollector.adId(adId);
        // Logs the milliseconds elapsed since the show time stored in the global ad settings for
        // the native type, narrowed to int.
        mADLogCollector.ExDur((int) (System.currentTimeMillis() - GlobalCache.getADSetting().getShowTimeOf(ADFactory.ADTYPE.NATIVE.getName())));
        mADLogCollector.upload();
        initAdLogController();
    }

    /**
     * 广告展示曝光
     */
    protected void performNativeShow(View view) {
        if (mListener != null) {
            mListener.onAdShow(false, view);
        }
        mADLogCollector.show(false);
        mADLogCollector.adId(adId);
        mADLogCollector.upload();
        initAdLogController();
        // The factory rule is told about the show only after the log has been uploaded and the
        // logger replaced.
        NativeFactoryRule.performNativeShown(this);
    }

    protected void initAdLogController() {
        // Each new logger uses position 2, the platform's log type and area 0.
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void setAdLoaded(boolean adLoaded) {
        isAdLoaded = adLoaded;
    }

    @Override
    protected int getPosition() {
        return 2;
    }


}
