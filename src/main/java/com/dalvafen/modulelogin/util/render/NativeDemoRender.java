package com.dalvafen.modulelogin.util.render;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.Collections;
import java.util.List;

/**
 * Lays out a TopOn native ad: its title on a plain panel, which is also the view that takes the click.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final TextView mTitleView;

    public NativeDemoRender(Context context) {
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setMinHeight(200);
        mTitleView.setBackgroundColor(Color.rgb(255, 224, 178));
        mTitleView.setTextColor(Color.BLACK);
    }

    @Override
    public View renderAdView(NativeAd ad) {
        mTitleView.setText(ad.getTitle());
        return mTitleView;
    }

    public List<View> getClickView() {
        return Collections.singletonList(mTitleView);
    }
}
