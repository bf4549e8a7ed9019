/*
 * Shows one TopOn native ad through ATNative. load() always runs initNativeAd, which creates a
 * fresh ATNative with a network listener and lazily creates the reusable ATNativeAdView, and then
 * loadNativeAd, which sets size extras and sends the request. When an ad arrives, showNativeAd
 * attaches event and dislike listeners and renders it into the view with NativeDemoRender; the
 * view is then reported as shown and the ad marked loaded. Pause, resume and destroy are forwarded
 * to the current ad.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.util.render.NativeDemoRender;
import com.bravora.commonutils.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class TopOnNativeAD extends BaseNativeAD {

    private final String TAG = "TopOnNativeAD";

    /**
     * Replaced on every load(), since load() has no in-flight or loaded guard.
     */
    private ATNative atNatives;
    private NativeAd mNativeAd;
    /**
     * Created once and reused; the ad is rendered into it and it is the view reported on show.
     */
    private ATNativeAdView anyThinkNativeAdView;


    public TopOnNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }


    @Override
    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    @Override
    public void load() {
        this.initNativeAd();
        loadNativeAd();
    }

    public void initNativeAd() {
        isLoaded = true;
        atNatives = new ATNative(getContext(), mPlatform.getPlacementIdOfNative(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Ignores the callback before the view exists and after an ad has already been
                // shown.
                if (anyThinkNativeAdView == null || atNatives == null || isAdLoaded()) {
                    return;
                }
                // A null ad is dropped without any failure report.
                NativeAd nativeAd = atNatives.getNativeAd();
                if (nativeAd == null) {
                    return;
                }
                mNativeAd = nativeAd;
                showNativeAd();
                // The show is reported before the loaded flag is set.
                performNativeShow(anyThinkNativeAdView);
                setAdLoaded(true);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                performNativeFailed(adError.getDesc());
            }
        });

        // The view is created here, before loadNativeAd sends the request, so it exists by the
        // time onNativeAdLoaded can run.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(getContext());
        }
    }


    public void loadNativeAd() {
        if (atNatives != null) {
            // Width is the screen width in pixels, and height is dip2px(340) minus twice
            // dip2px(10). For example, if those return 1020 and 30, the height is 960.
            int padding = (int) DisplayUtil.dip2px(getContext(), 10);
            int widthOfView = getContext().getResources().getDisplayMetrics().widthPixels;
            int heightOfView = (int) DisplayUtil.dip2px(getContext(), 340) - padding * 2;
            // These extras are handed to the SDK with their values unchanged, just before the
            // request.
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", widthOfView);
            localMap.put("key_height", heightOfView);
            localMap.put("tt_image_height", 0);
            localMap.put("gdtad_height", -2);
            atNatives.setLocalExtra(localMap);
            atNatives.makeAdRequest();
        }
    }


    public void showNativeAd() {
        mNativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // The source code comes from the clicked ad's network firm id and is set on the
                // current logger before the click upload.
                mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                performNativeClick(null);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

            }
        });

        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                // Closing only notifies the listener; the ad is neither destroyed nor removed
                // here.
                if (mListener != null) {
                    mListener.onAdDismissed();
                }
            }
        });

        NativeDemoRender nativeDemoRender = new NativeDemoRender(getContext());
        // Rendering must happen before prepare, which registers the render's click view on the
        // same ad view.
        mNativeAd.renderAdView(anyThinkNativeAdView, nativeDemoRender);
        mNativeAd.prepare(anyThinkNativeAdView, nativeDemoRender.getClickView(), null);
        // The source is set on the current logger so that the performNativeShow call that follows
        // uploads it.
        mADLogCollector.AdSource(mNativeAd.getAdInfo().getNetworkFirmId());
    }

    @Override
    public void destroy() {

    }


    @Override
    public void onStop() {

    }


    @Override
    public void show() {

    }
}
