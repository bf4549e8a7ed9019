// Stand-in for the Zendesk SDK (not served): the answer bot part.
package zendesk.answerbot;

import zendesk.core.Zendesk;
import zendesk.support.Guide;

public enum AnswerBot {
    INSTANCE;

    private boolean mInitialized;

    public void init(Zendesk zendesk, Guide guide) {
        mInitialized = zendesk.isInitialized();
    }
}
