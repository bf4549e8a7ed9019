// Stand-in for the AdBright ad SDK (not served): the data of a clicked ad.
package com.ab.ads.abadinterface.entity;

public class ABAdNativeData {
}
