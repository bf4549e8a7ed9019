// Stand-in for the Adhub ad SDK (not served): what the app lets the SDK use.
package com.adhub.ads;

public interface AdhubCustomController {
    boolean isCanUsePhoneState();

    boolean isCanUseWifiState();

    boolean isCanUseGaid();

    boolean isCanUseOaid();

    boolean isCanUseLocation();
}
