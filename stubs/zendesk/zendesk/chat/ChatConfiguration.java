// Stand-in for the Zendesk SDK (not served): how the chat screen behaves; it travels in the screen's intent. Only
// the menu actions are used here.
package zendesk.chat;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ChatConfiguration implements Serializable {
    private List<ChatMenuAction> mMenuActions = Arrays.asList(ChatMenuAction.values());

    public static Builder builder() {
        return new Builder();
    }

    public List<ChatMenuAction> getChatMenuActions() {
        return mMenuActions;
    }

    public static class Builder {
        private final ChatConfiguration mConfiguration = new ChatConfiguration();

        public Builder withPreChatFormEnabled(boolean enabled) {
            return this;
        }

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            return this;
        }

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            mConfiguration.mMenuActions = Arrays.asList(actions);
            return this;
        }

        public ChatConfiguration build() {
            return mConfiguration;
        }
    }
}
