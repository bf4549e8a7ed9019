/*
 * Initialises the app's shared services once when the process starts, reading each setting from
 * string resources. It sets up the helper singleton, the server address for OpenAPIManager, the
 * ODM settings, the ad manager and the Zendesk-backed help module, in that order.
 */
package com.seldalor.casacop;

import android.app.Application;
import android.util.Log;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelogin.ad.ADManager;
import com.ixromex.zendeskmodel.ZendeskApp;

import java.io.IOException;

/**
 * Sets the app's parts going from the settings.
 */
public class CasacopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.getInstance().init(this, getString(R.string.wechat_app_id));
        OpenAPIManager.getInstance().setServerUrl(getString(R.string.cloud_server_url));
        // A failed read of the ODM settings is only logged. Start-up continues, so the ad and help
        // setup after it still run.
        try {
            JAODMManager.load(this);
        } catch (IOException e) {
            Log.e("CasacopApplication", "ODM settings not read", e);
        }
        ADManager.initialize(this);
        ZendeskApp.init(this, getString(R.string.zendesk_url), getString(R.string.zendesk_app_id),
                getString(R.string.zendesk_client_id), getString(R.string.zendesk_chat_key),
                getString(R.string.zendesk_chat_app_id));
    }
}
