// Stand-in for the Zendesk SDK (not served): the core, keeping what it is told (URL, app and client id, identity).
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String mUrl;
    private String mAppId;
    private String mClientId;
    private Identity mIdentity;
    private CoreProviders mProviders;

    public void init(Context context, String url, String appId, String clientId) {
        mUrl = url;
        mAppId = appId;
        mClientId = clientId;
        mProviders = new CoreProviders();
    }

    public boolean isInitialized() {
        return mUrl != null;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setIdentity(Identity identity) {
        mIdentity = identity;
    }

    public Identity getIdentity() {
        return mIdentity;
    }

    /** null before init. */
    public CoreProviders provider() {
        return mProviders;
    }
}
