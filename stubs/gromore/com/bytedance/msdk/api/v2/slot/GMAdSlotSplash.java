// Stand-in for the GroMore ad SDK (not served): a splash request; its timeout is how long the splash shows here.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public int timeOut;

    public static class Builder {
        private final GMAdSlotSplash mSlot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int millis) {
            mSlot.timeOut = millis;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return mSlot;
        }
    }
}
