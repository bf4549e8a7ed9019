// Stand-in for the Zendesk SDK (not served): the Support engine of the chat screen.
package zendesk.support;

import zendesk.core.Engine;

public class SupportEngine implements Engine {

    public static Engine engine() {
        return new SupportEngine();
    }
}
