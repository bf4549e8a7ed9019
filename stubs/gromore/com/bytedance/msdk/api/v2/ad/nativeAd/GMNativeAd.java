// Stand-in for the GroMore ad SDK (not served): a loaded native ad. render makes a plain placeholder with a dislike button, then reports it
// rendered and shown, a click on it, and the dislike from the button.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private final Context mContext;
    private final String mPlacementId;
    private final int mWidth;
    private GMNativeExpressAdListener mListener;
    private GMDislikeCallback mDislikeCallback;
    private FrameLayout mView;

    GMNativeAd(Context context, String placementId, int width) {
        mContext = context;
        mPlacementId = placementId;
        mWidth = width;
    }

    /**
     * Always true in this stub, and the ignored Activity hosts no dislike dialog: the X button
     * calls onSelected(0, "not interested") directly, without onShow or a choice, unlike GroMore.
     */
    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        mDislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        mListener = listener;
    }

    public View getExpressView() {
        return mView;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mView = new FrameLayout(mContext);
            mView.setBackgroundColor(Color.rgb(225, 190, 231));
            mView.setOnClickListener(v -> mListener.onAdClick());
            TextView title = new TextView(mContext);
            title.setText("GroMore ad " + mPlacementId);
            title.setMinWidth(mWidth);
            title.setGravity(Gravity.CENTER);
            mView.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 200));
            TextView dislike = new TextView(mContext);
            dislike.setText("X");
            dislike.setOnClickListener(v -> mDislikeCallback.onSelected(0, "not interested"));
            mView.addView(dislike, new FrameLayout.LayoutParams(60, 60, Gravity.END));
            mListener.onRenderSuccess(mView.getWidth(), mView.getHeight());
            mListener.onAdShow();
        });
    }

    /**
     * Empty in this stub, while GroMore's resume and destroy act on the loaded ad.
     */
    public void resume() {
    }

    public void destroy() {
    }
}
