// Stand-in for the AdBright ad SDK (not served): an ad's size.
package com.ab.ads.abadinterface.entity;

public class ABAdSize {
    private float mWidth;
    private int mHeight;

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
