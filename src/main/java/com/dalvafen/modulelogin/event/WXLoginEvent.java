package com.dalvafen.modulelogin.event;

/**
 * Hands the WeChat login result from the WeChat callback screen to the login screen that asked for it.
 */
public class WXLoginEvent {
    private static final WXLoginEvent sInstance = new WXLoginEvent();

    private WXLoginListener mWXLoginListener;

    public static WXLoginEvent getInstance() {
        return sInstance;
    }

    public WXLoginListener getWXLoginListener() {
        return mWXLoginListener;
    }

    public void setWXLoginListener(WXLoginListener listener) {
        mWXLoginListener = listener;
    }

    public interface WXLoginListener {
        void wxLoginSuccessCallback(int type);
    }
}
