/*
 * Loads and shows one GroMore unified native ad. load() makes the container, then initNativeAd
 * builds the ad object and a slot for one ad of style 1 at the screen width in pixels, and
 * loadNativeAd sends the request. On success the previous ad is destroyed, the new one is marked
 * loaded, and showNativeAd attaches dislike and express listeners and calls render.
 * onRenderSuccess moves the express view into the container and reports the show. The mAdLoading
 * flag and isAdLoaded gate repeat loads.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.dalvafen.bussiness.ad.IADPlatform;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GroMoreNativeAD extends BaseNativeAD {

    private final String TAG = "GroMoreNativeAD";
    /**
     * True from loadAd until either load callback runs.
     */
    private final AtomicBoolean mAdLoading = new AtomicBoolean(false);

    private GMUnifiedNativeAd mTTAdNative;
    private GMAdSlotNative adSlotNative;
    private GMNativeAd mExpressAd;
    /**
     * Reused across loads; cleared before each new ad view is added.
     */
    private FrameLayout mContainer;

    public GroMoreNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
    }


    @Override
    public void onResume() {
        if (mExpressAd != null) {
            mExpressAd.resume();
        }
    }


    @Override
    public void onDestroy() {
        // Only this lifecycle call frees the ad, because destroy() is empty.
        if (mExpressAd != null) {
            mExpressAd.destroy();
            mExpressAd = null;
        }
    }

    @Override
    public void load() {
        // Skips the request while one is pending or after an ad has been marked loaded.
        if (mAdLoading.get()) {
            return;
        }
        if (isAdLoaded()) {
            return;
        }
        initContainer();
        this.initNativeAd();
    }

    private void initContainer() {
        if (mContainer == null) {
            mContainer = new FrameLayout(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.setLayoutParams(params);
        }
    }


    public void initNativeAd() {
        isLoaded = true;
        // A new ad object is created on each call, using the platform's native placement id.
        mTTAdNative = new GMUnifiedNativeAd(getContext(), mPlatform.getPlacementIdOfNative());

        // The image size is given in pixels, with a height of 0.
        adSlotNative = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setImageAdSize(getContext().getResources().getDisplayMetrics().widthPixels, 0)
                .setAdCount(1).build();
        new AdSlot.Builder().setAdCount(2);

        loadNativeAd();
    }

    public void loadNativeAd() {
        mAdLoading.set(true);
        mTTAdNative.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> adList) {
                mAdLoading.set(false);
                // An empty list clears the loading flag but reports no failure, leaving isAdLoaded
                // false so load() can retry.
                if (adList.isEmpty()) return;
                if (mExpressAd != null) {
                    mExpressAd.destroy();
                }
                mExpressAd = adList.get(0);
                // Marked loaded before rendering, so a later render failure does not reopen
                // load().
                setAdLoaded(true);
                showNativeAd(mExpressAd);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                mAdLoading.set(false);
                performNativeFailed(adError.code + ", " + adError.message);
            }
        });
    }


    public void showNativeAd(GMNativeAd ad) {
        if (mContainer == null || ad == null || getContext() == null) {
            return;
        }
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }

        // The dislike callback is registered only when the ad offers one, and it needs the context
        // to be an Activity or the cast throws.
        if (ad.hasDislike()) {
            ad.setDislikeCallback((Activity) getContext(), new GMDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {
                    // Choosing a dislike reason only notifies the listener; the ad and its view
                    // are left in place.
                    if (mListener != null) {
                        mListener.onAdDismissed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                // The logger was replaced after the show upload, so the source code has to be set
                // again before the click is reported.
                mADLogCollector.AdSource(15);
                performNativeClick(null);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // isAdLoaded is already true at this point, so after a render failure a later
                // load() still returns early.
                performNativeFailed(code + " : " + msg);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                View adView = ad.getExpressView();
                if (adView != null) {
                    // The express view is detached from any old parent, because addView throws if
                    // the child already has one.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    mContainer.addView(adView);
                    mADLogCollector.AdSource(15);
                    performNativeShow(mContainer);
                }
            }
        });
        // The listener above receives the outcome of this call.
        ad.render();
    }



    @Override
    public void destroy() {

    }


    @Override
    public void show() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
