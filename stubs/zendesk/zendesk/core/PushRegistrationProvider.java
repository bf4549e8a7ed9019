// Stand-in for the Zendesk SDK (not served): registers the device for Zendesk push at the Zendesk URL.
package zendesk.core;

import com.zendesk.service.ZendeskCallback;

public class PushRegistrationProvider {

    public void registerWithDeviceIdentifier(String identifier, ZendeskCallback<String> callback) {
        ZendeskHttp.call("/push/register", "{\"identifier\":\"" + identifier + "\"}",
                ZendeskHttp.answering(callback, identifier));
    }
}
