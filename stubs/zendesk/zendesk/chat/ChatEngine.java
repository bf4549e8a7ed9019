// Stand-in for the Zendesk SDK (not served): the Chat engine of the chat screen.
package zendesk.chat;

import zendesk.core.Engine;

public class ChatEngine implements Engine {

    public static Engine engine() {
        return new ChatEngine();
    }
}
