// Stand-in for the Zendesk SDK (not served): registers the chat's push token at the Zendesk URL.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import zendesk.core.ZendeskHttp;

public class PushNotificationsProvider {

    public void registerPushToken(String token, ZendeskCallback<Void> callback) {
        ZendeskHttp.call("/chat/push/register", "{\"token\":\"" + token + "\"}", ZendeskHttp.answering(callback, null));
    }

    public void unregisterPushToken() {
        ZendeskHttp.call("/chat/push/unregister", "{}", ZendeskHttp.answering(null, null));
    }
}
