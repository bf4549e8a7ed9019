/*
 * Loads and shows one native express ad through ABAdSDK. load() builds a map of per-network
 * placement ids from the platform's extra ids and requests a single ad; the success callback keeps
 * that ad, and setAdData hands it an interaction listener and calls render. Only when rendering
 * succeeds is the ad view put into a reusable FrameLayout, which is then reported through
 * performNativeShow. The mAdLoading flag and isAdLoaded gate load(), and closing the ad destroys
 * it.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadinterface.ABAdSDK;
import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdNativeData;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.ABAdSlot;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.adbright.commonlib.utils.UIUtils;
import com.dalvafen.bussiness.ad.IADPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdBrightNativeAD extends BaseNativeAD {

    private static final String TAG = "AdBrightNativeAD";
    /**
     * Set to true before the request and cleared in both load callbacks and in the exception path.
     * It is read with get() and written with set() as separate steps, not swapped atomically.
     */
    private final AtomicBoolean mAdLoading = new AtomicBoolean(false);
    private ABNativeExpressAd mExpressAd;
    /**
     * Created once and reused across loads; setAdData clears it before a new ad view is attached.
     */
    private FrameLayout mContainer;

    public AdBrightNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }


    @Override
    public void onDestroy() {
        // Same release as destroy(); nulling the reference makes a second call a no-op.
        if (mExpressAd != null) {
            mExpressAd.destroy();
            mExpressAd = null;
        }
    }

    @Override
    public void destroy() {
        if (mExpressAd != null) {
            mExpressAd.destroy();
            mExpressAd = null;
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void load() {
        // Returns while a request is pending, and returns again once an ad has been marked loaded,
        // so at most one ad is fetched per instance.
        if (mAdLoading.get()) {
            return;
        }
        if (isAdLoaded()) {
            return;
        }
        // The container must exist before the request, because setAdData returns early when
        // mContainer is null.
        initContainer();
        initAD();
    }

    private void initContainer() {
        if (mContainer == null) {
            mContainer = new FrameLayout(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.setLayoutParams(params);
        }
    }

    private void initAD() {
        mAdLoading.set(true);
        try {

            // Only networks with a non-empty id are added. For example, extra ids
            // {"gdt_nbid#":"123", "ks_nbid#":""} give a map holding only kGDTPlatform → "123".
            Map<AdPlatform, String> unionPlacementMap = new HashMap<>();
            Map<String, String> extraIdMap = mPlatform.getExtraIds();

            if (null != extraIdMap && !extraIdMap.isEmpty()) {
                String gdtPlacementId = extraIdMap.get("gdt_nbid#");
                if (!TextUtils.isEmpty(gdtPlacementId)) {
                    unionPlacementMap.put(AdPlatform.kGDTPlatform, gdtPlacementId);
                }

                String ksPlacementId = extraIdMap.get("ks_nbid#");
                if (!TextUtils.isEmpty(ksPlacementId)) {
                    unionPlacementMap.put(AdPlatform.kKSPlatform, ksPlacementId);
                }

                String baiduPlacementId = extraIdMap.get("bd_nbid#");
                if (!TextUtils.isEmpty(baiduPlacementId)) {
                    unionPlacementMap.put(AdPlatform.kBDPlatform, baiduPlacementId);
                }

                String toutiaoPlacementId = extraIdMap.get("tt_nbid#");
                if (!TextUtils.isEmpty(toutiaoPlacementId)) {
                    unionPlacementMap.put(AdPlatform.kTTPlatform, toutiaoPlacementId);
                }
            }

            ABAdSize abAdSize = new ABAdSize();
            abAdSize.setWidth(getScreenWidthDp(getContext()));
            abAdSize.setHeight(0);
            // Requests a single ad with width set to the screen width in dp from UIUtils and
            // height 100; the listener below runs when the request completes.
            ABAdSDK.createAdFactory(getContext()).loadNativeExpressAd(new ABAdSlot.Builder().
                    setTimeout(5000)
                    .setAbPlatformId(mPlatform.getPlacementIdOfNative())
                    .setUnionPlacementMap(unionPlacementMap)
                    .setAdCount(1)
                    .setContext(getContext())
                    .setWidth(UIUtils.getScreenWidthDp(getContext()))
                    .setHeight(100).build(), new ABNativeExpressAdListener() {
                @Override
                public void onAdLoadSucceeded(List<ABNativeExpressAd> ads) {
                    mAdLoading.set(false);
                    // A null or empty result clears the loading flag but reports no failure and
                    // leaves isAdLoaded false, so a later load() can try again.
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }

                    // A previous ad is released before its reference is replaced.
                    if (mExpressAd != null) {
                        mExpressAd.destroy();
                    }
                    mExpressAd = ads.get(0);
                    // The ad is marked loaded before rendering, so load() stays blocked even if
                    // rendering never succeeds.
                    setAdLoaded(true);
                    setAdData(mExpressAd);
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    mAdLoading.set(false);
                    performNativeFailed(code + " : " + message);
                }
            });

        } catch (Exception e) {
            // A failure while building or sending the request clears the loading flag so load()
            // can retry; no failure is logged through performNativeFailed.
            e.printStackTrace();
            mAdLoading.set(false);
        }
    }

    private void setAdData(ABNativeExpressAd expressAd) {
        // Returns silently if the container, the ad or the context is missing.
        if (null == mContainer || null == expressAd || null == getContext()) return;

        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }

        expressAd.setInteractionListener(new ABNativeExpressAdInteractionListener() {
            @Override
            public void onRenderSuccess(ABNativeExpressAd expressAd) {

                // A View can have only one parent, and addView throws IllegalStateException if the
                // child is still attached, so it is detached first.
                if (expressAd.getABNativeExpressView() != null) {
                    if (expressAd.getABNativeExpressView().getParent() != null) {
                        ((ViewGroup) expressAd.getABNativeExpressView().getParent()).removeView(expressAd.getABNativeExpressView());
                    }
                    mContainer.addView(expressAd.getABNativeExpressView());
                    AdPlatform adPlatform = expressAd.getAdSourcePlatform();
                    // Maps the serving platform to a fixed numeric code for the logger; a platform
                    // not listed here logs no source.
                    if (adPlatform == AdPlatform.kABPlatform) {
                        mADLogCollector.AdSource(80);
                    } else if (adPlatform == AdPlatform.kBDPlatform) {
                        mADLogCollector.AdSource(22);
                    } else if (adPlatform == AdPlatform.kGDTPlatform) {
                        mADLogCollector.AdSource(8);
                    } else if (adPlatform == AdPlatform.kKSPlatform) {
                        mADLogCollector.AdSource(28);
                    } else if (adPlatform == AdPlatform.kTTPlatform) {
                        mADLogCollector.AdSource(15);
                    } else if (adPlatform == AdPlatform.kInMobiPlatform) {
                        mADLogCollector.AdSource(0);
                    }
                    // The wrapping container, not the raw ad view, is what the listener receives.
                    performNativeShow(mContainer);
                }
            }

            @Override
            public void onADShow(ABNativeExpressAd expressAd) {

            }

            @Override
            public void onADClicked(ABNativeExpressAd expressAd, ABAdNativeData abAdNativeData) {
                // performNativeShow replaced the logger through initAdLogController, so the source
                // code set at render time is gone and must be set again before the click is
                // uploaded.
                AdPlatform adPlatform = expressAd.getAdSourcePlatform();
                if (adPlatform == AdPlatform.kABPlatform) {
                    mADLogCollector.AdSource(80);
                } else if (adPlatform == AdPlatform.kBDPlatform) {
                    mADLogCollector.AdSource(22);
                } else if (adPlatform == AdPlatform.kGDTPlatform) {
                    mADLogCollector.AdSource(8);
                } else if (adPlatform == AdPlatform.kKSPlatform) {
                    mADLogCollector.AdSource(28);
                } else if (adPlatform == AdPlatform.kTTPlatform) {
                    mADLogCollector.AdSource(15);
                } else if (adPlatform == AdPlatform.kInMobiPlatform) {
                    mADLogCollector.AdSource(0);
                }
                performNativeClick(null);
            }

            @Override
            public void onADClosed(ABNativeExpressAd expressAd) {
                // Closing notifies the listener, then destroys the ad and drops the reference.
                // isAdLoaded stays true, so load() does not fetch a replacement.
                if (mListener != null) {
                    mListener.onAdDismissed();
                }
                destroy();
            }
        });
        // Rendering reports its result later through onRenderSuccess, which is where the view is
        // added.
        expressAd.render();
        isLoaded = true;
    }

    /**
     * px转dp
     */
    private float getScreenWidthDp(Context context) {
        // Screen width in dp is widthPixels / density + 0.5, with a non-positive density treated
        // as 1. For example, 1080 px at density 3.0 gives 360.5.
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
    }

}
