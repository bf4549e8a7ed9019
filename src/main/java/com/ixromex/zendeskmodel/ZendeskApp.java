/*
 * Sets up the Zendesk core, Support, Guide, Chat and AnswerBot SDKs from one static init call. It
 * then lets callers set an anonymous or JWT identity, register push tokens, override the
 * help-center locale and close SDK screens. getInstance returns null until init has run, and most
 * instance methods return early until the SDK reports itself initialized. Static fields remember
 * the last init arguments and the last chat identity, so repeated calls with equal values skip
 * setup. A lifecycle listener collects activities of this module or com.zendesk and unregisters
 * itself when the collector empties or finishAllActivity runs.
 */
package com.ixromex.zendeskmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixromex.zendeskmodel.bean.LastZendeskChatInfo;
import com.ixromex.zendeskmodel.bean.LastZendeskInfo;
import com.ixromex.zendeskmodel.model.JwtAuth;
import com.ixromex.zendeskmodel.util.SPUtils;
import com.zendesk.logger.Logger;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Locale;

import zendesk.answerbot.AnswerBot;
import zendesk.chat.Chat;
import zendesk.chat.ChatProvider;
import zendesk.chat.Providers;
import zendesk.chat.PushNotificationsProvider;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.JwtIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Guide;
import zendesk.support.Support;

public class ZendeskApp {
    private static final String TAG = "ZendeskApp";
    private static ZendeskApp instance;
    /**
     * Application context set by init; the lifecycle methods cast it to Application, so it must
     * not hold an activity.
     */
    private static Context mContext;
    private static String _zendeskUrl;
    //用于判断相同参数是否已初始化过
    private static LastZendeskInfo sLastZendeskInfo;
    /**
     * Last token and user pair given to setJwtIdentity, compared with the next pair to skip
     * repeats.
     */
    private static LastZendeskChatInfo sChatInfo;
    /**
     * Becomes true only when the JwtAuth callback reports success; while false, init redoes the
     * sub-SDK setup and setJwtIdentity resends the identity.
     */
    private boolean isInitChat;
    private boolean isInitGuide;

    /**
     * Null when no listener is registered; this lets registerActivityLifecycle create one only
     * once, and unregisterActivityListener resets it.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    public static Context getAppContext() {
        return mContext;
    }

    private ZendeskApp() {
    }

    /**
     * Creates the singleton on the first call, then decides whether the SDKs need initializing
     * again.
     */
    public static void init(Context context, String zendeskUrl, String appId, String clientId, String chatKey, String chatAppId) {
        if (instance == null) {
            synchronized (ZendeskApp.class) {
                if (instance == null) {
                    instance = new ZendeskApp();
                }
            }
        }
        LastZendeskInfo lastZendeskInfo = new LastZendeskInfo(zendeskUrl, appId, clientId, chatKey, chatAppId);
        //如果与上次init方法传入的参数完全一致，不应再重复初始化
        boolean isInit = sLastZendeskInfo == null || !sLastZendeskInfo.equals(lastZendeskInfo);
        if (isInit) {
            sLastZendeskInfo = lastZendeskInfo;
            Log.i(TAG, "init: ----->>  " + sLastZendeskInfo.toString());
            // Stored only in this branch, so a later call with the same arguments keeps the
            // earlier context and URL.
            mContext = context.getApplicationContext();
            Logger.setLoggable(true);
            _zendeskUrl = zendeskUrl;
            Zendesk.INSTANCE.init(context, zendeskUrl,
                    appId, clientId);

            Support.INSTANCE.init(Zendesk.INSTANCE);
            Guide.INSTANCE.init(Zendesk.INSTANCE);
            // A null chatAppId is passed to Chat as an empty string.
            Chat.INSTANCE.init(context, chatKey, chatAppId == null ? "" : chatAppId);
            AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Guide.INSTANCE);
        } else if (!instance.isInitChat) {
            Support.INSTANCE.init(Zendesk.INSTANCE);
            Guide.INSTANCE.init(Zendesk.INSTANCE);
            Chat.INSTANCE.init(context, chatKey, chatAppId == null ? "" : chatAppId);
            AnswerBot.INSTANCE.init(Zendesk.INSTANCE, Guide.INSTANCE);
        }

        // Runs on every init and registers a listener only if none exists, for example after
        // finishAllActivity removed it.
        instance.registerActivityLifecycle();
        // Reapplies the saved help-center locale, which takes effect only once Support is
        // initialized.
        instance.localeOverride();
    }

    public static ZendeskApp getInstance() {
        return instance;
    }

    /**
     * Does nothing before core initialization; otherwise replaces the identity with an anonymous
     * one built from name and email.
     */
    public void setAnonymousIdentity(String name, String email) {
        if (!Zendesk.INSTANCE.isInitialized()) return;
        final Identity anonymousIdentity = new AnonymousIdentity.Builder()
                .withNameIdentifier(name)
                .withEmailIdentifier(email)
                .build();

        Zendesk.INSTANCE.setIdentity(anonymousIdentity);
    }

    public void setJwtIdentity(String chatToken, String userId) {
        if (!Zendesk.INSTANCE.isInitialized()) return;
        LastZendeskChatInfo chatInfo = new LastZendeskChatInfo(chatToken, userId);
        //控制聊天入口是否正式初始化
        boolean isInit = sChatInfo == null || !sChatInfo.equals(chatInfo) || !isInitChat;
        if (isInit) {
            // Stored before the chat auth result is known.
            sChatInfo = chatInfo;
            //set jwt identity
            final JwtIdentity jwtIdentity = new JwtIdentity(chatToken);
            Zendesk.INSTANCE.setIdentity(jwtIdentity);
            initChatId(chatToken, userId);
        }
    }

    private void initChatId(String jwtToken, String userId) {
        if (!Zendesk.INSTANCE.isInitialized()) return;
        // The callback sets isInitChat only on success; a failure leaves it false, so the next
        // setJwtIdentity or init retries.
        Chat.INSTANCE.setIdentity(new JwtAuth(jwtToken, userId, isSuccess -> {
            if (isSuccess) isInitChat = true;
            return null;
        }));
    }

    public static String getZendeskUrl() {
        return _zendeskUrl;
    }

    /**
     * 设置国际化语言
     */
    public void localeOverride() {
        Locale locale = SPUtils.getInstance().getHelpCenterLanguage();
        // Nothing is applied when no language has been saved.
        if (locale != null) {
            localeOverride(locale);
        }
    }

    /**
     * 设置国际化语言
     */
    public void localeOverride(Locale locale) {
        // Both the override and its persistence are skipped when Support is not initialized, so a
        // locale passed before init is neither applied nor saved.
        if (Support.INSTANCE.isInitialized()) {
            Support.INSTANCE.setHelpCenterLocaleOverride(locale);
            SPUtils.getInstance().saveHelpCenterLanguageIso(locale);
        }
    }

    /**
     * Registers the device identifier for Zendesk push; the result is only logged. Skipped when
     * Support is not initialized or the provider is null.
     */
    public void registerZendeskPlush(String deviceIdentifier) {
        if (!Support.INSTANCE.isInitialized()) return;
        if (Zendesk.INSTANCE.provider() != null) {
            Zendesk.INSTANCE.provider()
                    .pushRegistrationProvider()
                    .registerWithDeviceIdentifier(deviceIdentifier, new ZendeskCallback<String>() {
                        @Override
                        public void onSuccess(final String identifier) {
                            Log.i(TAG, "onSuccess: ===========>> register zendesk plush success" + identifier);
                        }

                        @Override
                        public void onError(final ErrorResponse error) {
                            Log.e(TAG, "register zendesk plush error: " + error.getResponseBody());
                        }
                    });

        }
    }


    public void registerChatPush(String deviceToken) {
        if (!Support.INSTANCE.isInitialized()) return;
        Log.i(TAG, "registerChatPush: " + deviceToken);
        // A null or empty token is not sent.
        if (Chat.INSTANCE.providers() != null && !TextUtils.isEmpty(deviceToken)) {
            Chat.INSTANCE.providers().pushNotificationsProvider().registerPushToken(deviceToken, new ZendeskCallback<Void>() {
                @Override
                public void onSuccess(final Void ignore) {
                    Log.i(TAG, "onSuccess: ===========>> register ZendeskChat plush success");
                }

                @Override
                public void onError(final ErrorResponse error) {
                    Log.e(TAG, "register ZendeskChat plush error: " + error.getResponseBody());
                }
            });
        }
    }


    /**
     * Removes the listener after closing the collected activities; the next init registers a new
     * one.
     */
    public void finishAllActivity() {
        ActivityCollector.finishAll();
        //同时注销listener
        unregisterActivityListener();
    }

    /**
     * Not gated on initialization; relies on the null checks, and each of ending the chat and
     * unregistering push runs only when its provider exists.
     */
    public void endChatAndUnregisterPush() {
        Providers providers = Chat.INSTANCE.providers();
        if (providers != null) {
            ChatProvider chatProvider = providers.chatProvider();
            PushNotificationsProvider pushProvider = providers.pushNotificationsProvider();
            if (chatProvider != null) {
                chatProvider.endChat(null);
            }
            if (pushProvider != null) {
                //unregister chat push
                pushProvider.unregisterPushToken();
            }
        }
    }

    /**
     * Skips when a listener already exists; registration also needs mContext to be set.
     */
    private void registerActivityLifecycle() {
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    String pkgName = activity.getClass().getName();
                    // Matches the full class name by prefix, so only this module's and the Zendesk
                    // SDK's screens are tracked.
                    if (pkgName.startsWith("com.ixromex.zendeskmodel") || pkgName.startsWith("com.zendesk")) {
                        ActivityCollector.addActivity(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // removeActivity must return true, so destroying an untracked activity never
                    // triggers removal; the listener goes away with the last tracked one.
                    if (ActivityCollector.removeActivity(activity) && ActivityCollector.activities.isEmpty()) {
                        unregisterActivityListener();
                    }
                }
            };

            if (mContext != null) {
                ((Application) mContext).registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            }
        }
    }

    /**
     * Clears the field so that registerActivityLifecycle can build and register a new listener.
     */
    private void unregisterActivityListener() {
        if (mActivityLifecycleCallbacks != null && mContext != null) {
            ((Application) mContext).unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

            mActivityLifecycleCallbacks = null;
        }
    }
}
