// Stand-in for the Zendesk SDK (not served): the help-center guide part.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Guide {
    INSTANCE;

    private boolean mInitialized;

    public void init(Zendesk zendesk) {
        mInitialized = zendesk.isInitialized();
    }
}
