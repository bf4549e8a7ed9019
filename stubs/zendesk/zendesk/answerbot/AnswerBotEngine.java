// Stand-in for the Zendesk SDK (not served): the AnswerBot engine of the chat screen.
package zendesk.answerbot;

import zendesk.core.Engine;

public class AnswerBotEngine implements Engine {

    public static Engine engine() {
        return new AnswerBotEngine();
    }
}
