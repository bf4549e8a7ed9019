// Stand-in for the TopOn ad SDK (not served): a failure.
package com.anythink.core.api;

public class AdError {
    private final String mDesc;

    public AdError(String desc) {
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }
}
