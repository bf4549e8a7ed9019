// Stand-in for the Zendesk SDK (not served): the chat. setIdentity has the Zendesk URL check the JWT.
package zendesk.chat;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.core.ZendeskHttp;

public enum Chat {
    INSTANCE;

    private String mAccountKey;
    private Providers mProviders;

    public void init(Context context, String accountKey, String appId) {
        mAccountKey = accountKey;
        mProviders = new Providers();
    }

    /** null before init. */
    public Providers providers() {
        return mProviders;
    }

    /**
     * Posts the JWT at once to the Zendesk URL, while the Chat SDK asks the authenticator for a
     * token on connecting.
     */
    public void setIdentity(JwtAuthenticator authenticator) {
        JsonObject body = new JsonObject();
        body.addProperty("account_key", mAccountKey);
        body.addProperty("jwt", authenticator.getToken());
        body.addProperty("user_id", authenticator.getUserId());
        ZendeskHttp.call("/chat/auth", body.toString(), new ZendeskCallback<String>() {
            @Override
            public void onSuccess(String answer) {
                authenticator.onAuthenticated(true);
            }

            @Override
            public void onError(ErrorResponse error) {
                authenticator.onAuthenticated(false);
            }
        });
    }
}
