// Stand-in for the Zendesk SDK (not served): a part that can answer in the chat screen.
package zendesk.core;

public interface Engine {
}
