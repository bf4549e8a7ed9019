package com.bravora.commonutils.odm.round2;

/**
 * The cloud store's ODM colours: the title bar, and the two ends of the reload button's gradient.
 */
public class JACloudStore {
    private String head_Bg;
    private String gradient_color;
    private String gradient_color2;

    public String getHead_Bg() {
        return head_Bg;
    }

    public String getGradient_color() {
        return gradient_color;
    }

    public String getGradient_color2() {
        return gradient_color2;
    }
}
