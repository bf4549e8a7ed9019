// Stand-in for the Zendesk SDK (not served): the chat screen's menu actions.
package zendesk.chat;

public enum ChatMenuAction {
    END_CHAT, CHAT_TRANSCRIPT
}
