/*
 * Shows a splash ad through a mediation SDK that loads into a full-screen container laid over the
 * host activity. show() creates the SDK ad and attaches the shared mSplashAdListener before
 * loading. On load success it displays the ad and signals that it is ready. Show, click, failure,
 * skip and dismiss callbacks go to the base-class reporting methods. onStop and onResume force a
 * move to the next step after the host was stopped, and onDestroy releases the SDK ad.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;

public class GroMoreSplashAD extends BaseSplashAD {

    private static final String TAG = "GroMoreSplashAD";

    private GMSplashAd mTTSplashAd;
    private FrameLayout mSplashContainer;
    /**
     * Set once the host activity is stopped; onResume then schedules the next step.
     */
    private boolean mForceGoMain;

    public GroMoreSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.activity_absplash, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Activity activity = (Activity) context;
        activity.addContentView(root, params);
        // Found after the layout is added; the context must be an Activity.
        mSplashContainer = activity.findViewById(R.id.splash_container);

    }

    @Override
    public void load() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed, so these keys cannot be used to leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void show() {
        // The SDK ad needs the hosting Activity, so the context is cast; the shared listener is
        // attached before loadAd is called.
        mTTSplashAd = new GMSplashAd((Activity) getContext(), mPlatform.getPlacementIdOfSplash());
        //设置GMSplashAdListener监听器
        mTTSplashAd.setAdSplashListener(mSplashAdListener);

        // Requests a 1080 by 1920 image with the 5000 ms default timeout; the button and download
        // types are both passed as 1.
        GMAdSlotSplash slotSplash = new GMAdSlotSplash.Builder().setImageAdSize(1080, 1920)
                .setTimeOut(DEFAULT_DURATION_OF_TIMEOUT).setSplashButtonType(1).setDownloadType(1).build();
        mTTSplashAd.loadAd(slotSplash, null, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                performFailed(adError.code + ", " + adError.message);
            }
            @Override
            public void onSplashAdLoadSuccess() {
                // Display happens inside the load callback, and onAdReady is sent only after
                // showAd has been called.
                if (mTTSplashAd != null) {
                    //展示广告
                    mTTSplashAd.showAd(mSplashContainer);
                    if (mListener != null) {
                        mListener.onAdReady();
                    }
                }
            }
            @Override
            public void onAdLoadTimeout() {
                // A timeout is reported the same way as a load failure.
                performFailed("AdLoadTimeout");
            }
        });
        // Set when the request starts, before any callback arrives.
        isLoaded = true;
    }

    @Override
    public void onStop() {
        mForceGoMain = true;
    }

    @Override
    public void onResume() {
        // The delayed call runs after super.onResume has set canJumpToNextStep; if the flag was
        // false because of a pause, the posted tryToGoNextStep dismisses 500 ms later.
        if (mForceGoMain) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryToGoNextStep();
                }
            }, 500);
        }
        super.onResume();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class uploads logs first; the SDK ad exists only if show() ran.
        if (mTTSplashAd != null) {
            //销毁廣告
            mTTSplashAd.destroy();
        }
    }

    /**
     * Created along with the instance, so it is ready before show() attaches it.
     */
    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            performClick(null);
        }

        @Override
        public void onAdShow() {
            performShow();
            // Logged after the show is reported; the source code is fixed here rather than read
            // from the ad.
            mADLogCollector.AdSource(15);   // TT
        }

        @Override
        public void onAdShowFail(AdError adError) {
            performFailed(adError.message);
        }

        @Override
        public void onAdSkip() {
            // Skip and dismiss both wait 500 ms and go through tryToGoNextStep, which holds the
            // dismissal back while the host is paused.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryToGoNextStep();
                }
            }, 500);
        }

        @Override
        public void onAdDismiss() {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryToGoNextStep();
                }
            }, 500);
        }
    };

}
