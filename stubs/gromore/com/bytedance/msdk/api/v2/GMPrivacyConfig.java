// Stand-in for the GroMore ad SDK (not served): what the app lets the SDK use.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return false;
    }
}
