/*
 * Holds one process-wide application context and WeChat API object. Both are null until init runs,
 * and the cache classes read the context on every access.
 */
package com.bravora.commonutils.helper;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the application context and the WeChat API; the Application hands them in at start.
 */
public class ApplicationHelper {
    private static final ApplicationHelper sInstance = new ApplicationHelper();

    private Context mContext;
    private IWXAPI mWXApi;

    public static ApplicationHelper getInstance() {
        return sInstance;
    }

    public void init(Context context, String weChatAppId) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold a screen alive.
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, weChatAppId, false);
    }

    public Context getContext() {
        return mContext;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }
}
