// Stand-in for the Zendesk SDK (not served): the chat's providers.
package zendesk.chat;

public class Providers {
    private final ChatProvider mChatProvider = new ChatProvider();
    private final PushNotificationsProvider mPushNotificationsProvider = new PushNotificationsProvider();

    public ChatProvider chatProvider() {
        return mChatProvider;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return mPushNotificationsProvider;
    }
}
