// Stand-in for the Zendesk SDK (not served): the core's providers.
package zendesk.core;

public class CoreProviders {
    private final PushRegistrationProvider mPushRegistrationProvider = new PushRegistrationProvider();

    public PushRegistrationProvider pushRegistrationProvider() {
        return mPushRegistrationProvider;
    }
}
