/*
 * Exercises ZendeskApp over the Zendesk SDK singletons; each test starts from
 * ZendeskTestSupport.freshStart so app and SDK look newly launched. Set-ups are counted through
 * "init:" log lines under the ZendeskApp tag, and the locale override is checked against what
 * SPUtils saves. JWT identity retries run against the server's chat_users data, and push and
 * chat-end calls are checked by request path. Server work is asynchronous, so tests wait on the
 * request count before asserting.
 */
package com.ixromex.zendeskmodel;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chunhui.moduleperson.activity.about.AboutActivity;
import com.ixromex.zendeskmodel.util.SPUtils;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

import zendesk.core.AnonymousIdentity;
import zendesk.core.JwtIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

@RunWith(RobolectricTestRunner.class)
public class ZendeskAppTest {

    private static long setUps() {
        // Counts log entries tagged ZendeskApp whose message starts with "init:"; each real set-up
        // adds one.
        return ShadowLog.getLogsForTag("ZendeskApp").stream().filter(log -> log.msg.startsWith("init:")).count();
    }

    @Test
    public void initSetsUpOncePerConfigurationAndRestoresTheLocale() throws Exception {
        ZendeskTestSupport.freshStart("{}");
        // Logs from freshStart are cleared so that only the init calls below are counted.
        ShadowLog.clear();
        ZendeskTestSupport.init();
        // A second init with the same settings is expected to add no set-up.
        ZendeskTestSupport.init();
        assertEquals(1, setUps());
        // A different URL counts as a new configuration, so the count rises to 2.
        ZendeskApp.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/zendesk", "a", "c", "k", null);
        assertEquals(2, setUps());
        assertEquals("http://127.0.0.1:9/zendesk", Zendesk.INSTANCE.getUrl());

        ZendeskApp.getInstance().localeOverride(Locale.GERMANY);
        assertEquals(Locale.GERMANY, Support.INSTANCE.getHelpCenterLocaleOverride());
        // freshStart clears the SDK objects but not the saved language, so init applies GERMANY
        // again.
        ZendeskTestSupport.freshStart("{}");
        ZendeskTestSupport.init();
        assertEquals(Locale.GERMANY, Support.INSTANCE.getHelpCenterLocaleOverride());

        // without a Zendesk URL, Support is not set up: a locale is neither applied nor saved
        ZendeskTestSupport.freshStart("{}");
        // With a null URL, the FRANCE override is neither applied nor saved, and GERMANY stays
        // stored.
        ZendeskApp.init(RuntimeEnvironment.getApplication(), null, "a", "c", "k", "ca");
        ZendeskApp.getInstance().localeOverride(Locale.FRANCE);
        assertNull(Support.INSTANCE.getHelpCenterLocaleOverride());
        assertEquals(Locale.GERMANY, SPUtils.getInstance().getHelpCenterLanguage());
    }

    @Test
    public void jwtIdentityIsRetriedUntilTheChatAcceptsIt() throws Exception {
        CloudServer server = ZendeskTestSupport.freshStart("{'zendesk': {}}");
        ZendeskTestSupport.init();
        ZendeskApp.getInstance().setJwtIdentity("jwt-42", "42");
        assertEquals("jwt-42", ((JwtIdentity) Zendesk.INSTANCE.getIdentity()).getToken());
        // The first attempt reaches the server, but there are no chat_users yet, so chat stays
        // uninitialised.
        waitFor(() -> server.requests.size() == 1);
        // The sleep and main-looper idle let any result posted back run before the flag is
        // checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ZendeskTestSupport.isInitChat());

        // The data now maps user 42 to jwt-42, so the next attempt is accepted.
        server.setData("{'zendesk': {'chat_users': {'42': 'jwt-42'}}}");
        ZendeskApp.getInstance().setJwtIdentity("jwt-42", "42");
        waitFor(() -> {
            try {
                return ZendeskTestSupport.isInitChat();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ZendeskApp.getInstance().setJwtIdentity("jwt-42", "42");
        // At the end, the recorded requests must be exactly one chat auth path.
        assertEquals(List.of("/zendesk/chat/auth"), server.requests);

        ZendeskApp.getInstance().setAnonymousIdentity("Ann", "ann@example.com");
        AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
        assertEquals("Ann", identity.getName());
        assertEquals("ann@example.com", identity.getEmail());
    }

    @Test
    public void pushRegistrationsAndEndingTheChatReachZendesk() throws Exception {
        CloudServer server = ZendeskTestSupport.freshStart("{'zendesk': {}}");
        ZendeskTestSupport.init();
        // An empty chat token is expected to send nothing, so the first request awaited comes from
        // the device-1 registration, as the order asserted below confirms.
        ZendeskApp.getInstance().registerChatPush("");
        ZendeskApp.getInstance().registerZendeskPlush("device-1");
        waitFor(() -> server.requests.size() == 1);
        ZendeskApp.getInstance().registerChatPush("token-1");
        waitFor(() -> server.requests.size() == 2);
        ZendeskApp.getInstance().endChatAndUnregisterPush();
        // Ending the chat adds two requests, end and unregister, in either order, hence
        // containsAll.
        waitFor(() -> server.requests.size() == 4);
        assertEquals(List.of("/zendesk/push/register", "/zendesk/chat/push/register"), server.requests.subList(0, 2));
        assertTrue(server.requests.containsAll(List.of("/zendesk/chat/end", "/zendesk/chat/push/unregister")));
    }

    @Test
    public void finishAllFinishesTheSupportScreensOnly() throws Exception {
        ZendeskTestSupport.freshStart("{}");
        ZendeskTestSupport.init();
        // An AboutActivity is created and destroyed before the two screens that finishAllActivity
        // is checked against.
        Robolectric.buildActivity(AboutActivity.class).setup().destroy();
        Activity support = Robolectric.buildActivity(SupportScreen.class).setup().get();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ZendeskApp.getInstance().finishAllActivity();
        assertTrue(support.isFinishing());
        assertFalse(about.isFinishing());
        // the callbacks are dropped: screens opened now are not collected
        Robolectric.buildActivity(SupportScreen.class).setup();
        // ActivityCollector stays empty after a new SupportScreen, so finishAllActivity also
        // removed the lifecycle callbacks.
        assertTrue(ActivityCollector.activities.isEmpty());
    }
}
