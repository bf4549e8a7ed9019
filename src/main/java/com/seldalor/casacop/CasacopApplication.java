package com.seldalor.casacop;

import android.app.Application;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * Sets the app's parts going from the settings.
 */
public class CasacopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.getInstance().init(this, getString(R.string.wechat_app_id));
        OpenAPIManager.getInstance().setServerUrl(getString(R.string.cloud_server_url));
    }
}
