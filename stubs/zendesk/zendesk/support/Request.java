// Stand-in for the Zendesk SDK (not served): a support request (named by the feedback contract only).
package zendesk.support;

public class Request {
}
