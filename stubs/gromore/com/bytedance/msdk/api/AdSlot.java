// Stand-in for the GroMore ad SDK (not served): the older slot type.
package com.bytedance.msdk.api;

public class AdSlot {

    public static class Builder {
        public Builder setAdCount(int count) {
            return this;
        }
    }
}
