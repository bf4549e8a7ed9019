// Stand-in for the Zendesk SDK (not served): the conversation, kept at the Zendesk URL.
package zendesk.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.core.ZendeskHttp;

public class ChatProvider {

    /** Sends the user's message; the callback gets the conversation so far. */
    public void sendMessage(String text, ZendeskCallback<List<String>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        ZendeskHttp.call("/chat/messages", body.toString(), new ZendeskCallback<String>() {
            @Override
            public void onSuccess(String answer) {
                JsonObject messages = new Gson().fromJson(answer, JsonObject.class);
                callback.onSuccess(new Gson().fromJson(messages.get("messages"), new TypeToken<List<String>>() {
                }.getType()));
            }

            @Override
            public void onError(ErrorResponse error) {
                callback.onError(error);
            }
        });
    }

    /** The callback may be null. */
    public void endChat(ZendeskCallback<Void> callback) {
        ZendeskHttp.call("/chat/end", "{}", ZendeskHttp.answering(callback, null));
    }
}
