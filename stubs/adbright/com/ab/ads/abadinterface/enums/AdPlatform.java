// Stand-in for the AdBright ad SDK (not served): the networks an ad can come from.
package com.ab.ads.abadinterface.enums;

public enum AdPlatform {
    kABPlatform, kBDPlatform, kGDTPlatform, kKSPlatform, kTTPlatform, kInMobiPlatform
}
