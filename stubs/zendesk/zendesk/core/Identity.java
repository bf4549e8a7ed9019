// Stand-in for the Zendesk SDK (not served): who the user is.
package zendesk.core;

public interface Identity {
}
