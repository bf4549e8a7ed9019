// Stand-in for the GroMore ad SDK (not served): a native request; only its width is used here.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public int width;

    public static class Builder {
        private final GMAdSlotNative mSlot = new GMAdSlotNative();

        public Builder setAdStyleType(int type) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mSlot.width = width;
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public GMAdSlotNative build() {
            return mSlot;
        }
    }
}
