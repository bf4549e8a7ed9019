// Stand-in for the AdBright ad SDK (not served): what a successful start hands back.
package com.ab.ads.abadinterface;

public class ABAdManager {
}
