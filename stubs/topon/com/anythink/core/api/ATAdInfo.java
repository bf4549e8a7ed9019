// Stand-in for the TopOn ad SDK (not served): where a shown ad came from; 0 = no mediated network (the only source here).
package com.anythink.core.api;

public class ATAdInfo {
    private final int mNetworkFirmId;

    public ATAdInfo(int networkFirmId) {
        mNetworkFirmId = networkFirmId;
    }

    public int getNetworkFirmId() {
        return mNetworkFirmId;
    }
}
