// Stand-in for the AdBright ad SDK (not served): an ad request. Only the placement id, context, container, timeout,
// width and union placements are used here.
package com.ab.ads.abadinterface.entity;

import android.content.Context;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.AdPlatform;

import java.util.HashMap;
import java.util.Map;

public class ABAdSlot {
    public String abPlatformId;
    public Context context;
    public ViewGroup container;
    public int timeout;
    public float widthDp;
    public Map<AdPlatform, String> unionPlacements = new HashMap<>();

    public static class Builder {
        private final ABAdSlot mSlot = new ABAdSlot();

        public Builder setTimeout(int millis) {
            mSlot.timeout = millis;
            return this;
        }

        public Builder setAbPlatformId(String id) {
            mSlot.abPlatformId = id;
            return this;
        }

        public Builder setContext(Context context) {
            mSlot.context = context;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            mSlot.container = container;
            return this;
        }

        public Builder setUnionPlacementMap(Map<AdPlatform, String> placements) {
            mSlot.unionPlacements = placements;
            return this;
        }

        /**
         * This setter and the others below that only return this (except setWidth) drop their
         * values here, while the AdBright SDK applies them to the request.
         */
        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setIsExpress(boolean express) {
            return this;
        }

        public Builder setABTimeout(int millis) {
            return this;
        }

        public Builder setTTTimeout(int millis) {
            return this;
        }

        public Builder setGDTTimeout(int millis) {
            return this;
        }

        public Builder setBDTimeout(int millis) {
            return this;
        }

        public Builder setKSTimeout(int millis) {
            return this;
        }

        public Builder setHandleUrl(boolean handle) {
            return this;
        }

        public Builder setWidth(float widthDp) {
            mSlot.widthDp = widthDp;
            return this;
        }

        public Builder setHeight(int heightDp) {
            return this;
        }

        public ABAdSlot build() {
            return mSlot;
        }
    }
}
