/*
 * Resets ZendeskApp's static state and the instance fields of the Zendesk SDK singletons by
 * reflection, empties ActivityCollector, and starts the cloud server with the given data. init
 * passes the app's string resources to ZendeskApp.init. isInitChat reads ZendeskApp's private flag
 * so tests can see whether chat set-up finished; it needs init to have run after freshStart, so
 * getInstance() is not null.
 */
package com.ixromex.zendeskmodel;

import com.seldalor.casacop.R;
import com.seldalor.casacop.cloud.CloudServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import zendesk.answerbot.AnswerBot;
import zendesk.chat.Chat;
import zendesk.core.Zendesk;
import zendesk.support.Guide;
import zendesk.support.Support;

/** Test helper: a fresh ZendeskApp and Zendesk SDK (a test is a new process for the app), and the Zendesk stand-in. */
public final class ZendeskTestSupport {
    private ZendeskTestSupport() {
    }

    public static CloudServer freshStart(String cloudData) throws Exception {
        clear(ZendeskApp.class, null);
        // These SDK singletons are reused across tests, so their instance fields are cleared in
        // place.
        for (Object sdk : new Object[]{Zendesk.INSTANCE, Support.INSTANCE, Guide.INSTANCE, Chat.INSTANCE,
                AnswerBot.INSTANCE}) {
            clear(sdk.getClass(), sdk);
        }
        ActivityCollector.activities.clear();
        CloudServer server = CloudServer.start(RuntimeEnvironment.getApplication().getString(R.string.cloud_server_url));
        server.setData(cloudData);
        return server;
    }

    /** ZendeskApp.init with the app's settings. */
    public static void init() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ZendeskApp.init(app, app.getString(R.string.zendesk_url), app.getString(R.string.zendesk_app_id),
                app.getString(R.string.zendesk_client_id), app.getString(R.string.zendesk_chat_key),
                app.getString(R.string.zendesk_chat_app_id));
    }

    /** Static fields (no object) or the object's fields back to null / false. */
    private static void clear(Class<?> type, Object object) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            // A null object matches only static fields and a given object only instance fields.
            // Finals are skipped because a static final cannot be set by reflection. boolean
            // fields get false because a null on a primitive throws, so any other primitive type
            // here would still throw.
            if (Modifier.isStatic(field.getModifiers()) == (object == null) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(object, field.getType() == boolean.class ? (Object) false : null);
            }
        }
    }

    public static boolean isInitChat() throws Exception {
        Field field = ZendeskApp.class.getDeclaredField("isInitChat");
        field.setAccessible(true);
        return field.getBoolean(ZendeskApp.getInstance());
    }
}
