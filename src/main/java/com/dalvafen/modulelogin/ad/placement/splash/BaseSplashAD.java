/*
 * Holds the reporting and navigation logic shared by splash ads. Subclasses call performShow,
 * performClick, performFailed and tryToGoNextStep from their SDK callbacks, and these forward to
 * the log collector and the listener. The canJumpToNextStep flag, set by onResume and cleared by
 * onPause, makes dismissal wait until the host screen is in the foreground.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.ad.factory.SplashFactoryRule;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

public abstract class BaseSplashAD extends BaseAD implements ISplashAD {

    /**
     * Default ad load timeout, in milliseconds, used by the subclasses.
     */
    protected static final int DEFAULT_DURATION_OF_TIMEOUT = 5000;

    /**
     * Wall-clock time of the last show, which performDismiss uses to compute exposure duration.
     */
    private long mTimeOfShow;
    /**
     * False until the first onResume and again while paused; tryToGoNextStep dismisses only when
     * it is true.
     */
    private boolean canJumpToNextStep = false;

    public BaseSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    /** Adds the splash layout over the hosting screen and returns its container. */
    protected final FrameLayout addSplashContainer(Context context) {
        Activity activity = (Activity) context;
        activity.addContentView(LayoutInflater.from(context).inflate(R.layout.activity_absplash, null),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.findViewById(R.id.splash_container);
    }

    @Override
    protected final int getPosition() {
        return 0;
    }

    @Override
    public void onResume() {
        // On the first resume the flag is false, so nothing happens; if a dismissal was requested
        // while paused, it has set the flag to true, so resuming completes it.
        if (canJumpToNextStep) {
            tryToGoNextStep();
        }
        canJumpToNextStep = true;
    }

    @Override
    public void onPause() {
        canJumpToNextStep = false;
    }

    @Override
    public void onDestroy() {
        mADLogCollector.upload();
    }

    /**
     * Two-step gate. For example, the user clicks and onPause clears the flag; the ad then closes
     * and this call only sets the flag; the next onResume calls it again and dismisses.
     */
    protected final void tryToGoNextStep() {
        if (canJumpToNextStep) {
            performDismiss();
        } else {
            canJumpToNextStep = true;
        }
    }

    protected void performShowWithoutLimit() {
        mTimeOfShow = System.currentTimeMillis();
        mADLogCollector.show(false);
        if (mListener != null) {
            mListener.onAdShow(false);
        }
    }

    protected void performShow() {
        performShowWithoutLimit();
        // performShowWithoutLimit reports the show without this extra notice to SplashFactoryRule.
        SplashFactoryRule.performASplashShown(this);
    }

    protected final void performFailed(String error) {
        mADLogCollector.error(false, error);
        if (mListener != null) {
            mListener.onAdFailed(false, error);
        }
    }

    protected final void performClick(String params) {
        mADLogCollector.click();
        if (mListener != null) {
            mListener.onAdClick(params);
        }
    }

    protected final void performDismiss() {
        // Exposure duration in milliseconds since mTimeOfShow, truncated to int.
        mADLogCollector.ExDur((int) (System.currentTimeMillis() - mTimeOfShow));
        if (mListener != null) {
            mListener.onAdDismissed();
        }
    }
}
