// Stand-in for the Zendesk SDK (not served): how the chat screen behaves; it travels in the screen's intent.
package zendesk.chat;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ChatConfiguration implements Serializable {
    private boolean mPreChatFormEnabled = true;
    private boolean mAgentAvailabilityEnabled = true;
    private boolean mTranscriptEnabled = true;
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
            mConfiguration.mPreChatFormEnabled = enabled;
            return this;
        }

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            mConfiguration.mAgentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            mConfiguration.mTranscriptEnabled = enabled;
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
