// Stand-in for the Zendesk SDK (not served): how the chat gets the user's JWT, and tells whether it was accepted.
package zendesk.chat;

public interface JwtAuthenticator {
    String getToken();

    String getUserId();

    void onAuthenticated(boolean success);
}
