// Stand-in for the Zendesk SDK (not served): the conversation, kept at the Zendesk URL.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import zendesk.core.ZendeskHttp;

public class ChatProvider {

    /** The callback may be null. */
    public void endChat(ZendeskCallback<Void> callback) {
        ZendeskHttp.call("/chat/end", "{}", ZendeskHttp.answering(callback, null));
    }
}
