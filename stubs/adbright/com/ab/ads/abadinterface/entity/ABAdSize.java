// Stand-in for the AdBright ad SDK (not served): an ad's size; not used here.
package com.ab.ads.abadinterface.entity;

public class ABAdSize {

    public void setWidth(float width) {
    }

    public void setHeight(int height) {
    }
}
