// Stand-in for the Zendesk SDK (not served): a user known by a JWT.
package zendesk.core;

public class JwtIdentity implements Identity {
    private final String mToken;

    public JwtIdentity(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
