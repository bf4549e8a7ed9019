/*
 * Tests WXEntryActivity's handling of a WeChat SendAuth.Resp, which respond hands straight to
 * onResp. CloudServer's data maps the code c1 to a WeChat user and account. Outcomes are read from
 * mHeard, which collects what WXLoginEvent reports, from the user_cache preferences and UserCache,
 * and from the server's request log. Cases covered: success, an already bound account, error
 * replies, connection failures, cancellation, and answers arriving after the activity has gone.
 */
package com.seldalor.casacop.wxapi;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelogin.event.WXLoginEvent;
import com.seldalor.casacop.R;
import com.seldalor.casacop.cloud.CloudServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Collects each value the WXLoginEvent listener receives. A successful sign-in delivers 4.
     */
    private final List<Integer> mHeard = new ArrayList<>();
    private CloudServer mServer;
    private SharedPreferences mCache;

    @Before
    public void setUp() throws Exception {
        // Clearing hold makes answers go out at once, whatever latch the server kept from before.
        mServer = CloudServer.start(mApp.getString(R.string.cloud_server_url));
        mServer.hold = null;
        // Only code c1 is known; any other code is answered with an error.
        mServer.setData("{'wechat_users': {'c1': {'openid': 'o1', 'unionid': 'u1', 'nickname': 'Nick',"
                + " 'headimgurl': 'http://img/1.png', 'account': 'alice', 'expires_in': 7200}}}");
        WXLoginEvent.getInstance().setWXLoginListener(mHeard::add);
        mCache = mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    private WXEntryActivity respond(int errCode, String code) {
        // Calls onResp directly on a set-up activity, in place of a reply from WeChat.
        return respond(Robolectric.buildActivity(WXEntryActivity.class).setup(), errCode, code).get();
    }

    /**
     * Returns the controller so a test can still drive the lifecycle, for example destroy it while
     * an answer is held.
     */
    private static ActivityController<WXEntryActivity> respond(ActivityController<WXEntryActivity> controller,
                                                               int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        controller.get().onResp(resp);
        return controller;
    }

    @Test
    public void knownCodeCachesTheUserSignsInAndClosesAfterThreeSeconds() {
        // uptimeMillis follows the Robolectric looper clock that waitFor advances, so the
        // three-second close is measured in looper time.
        long start = SystemClock.uptimeMillis();
        WXEntryActivity activity = respond(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> !mHeard.isEmpty());
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertEquals(List.of(4), mHeard);
        assertTrue(activity.isFinishing());
        UserCache cache = UserCache.getInstance();
        assertEquals("o1", cache.getWeChatOpenId());
        assertEquals("u1", cache.getWeChatUnionId());
        assertEquals("Nick", mCache.getString("wechat_nickname", null));
        assertEquals("http://img/1.png", mCache.getString("wechat_head_url", null));
        // The tokens are generated by the server, so only their length is checked.
        assertEquals(36, cache.getWeChatToken().length());
        assertEquals("alice", cache.getUserName());
        assertEquals(36, mCache.getString("access_token", "").length());
        // expire_in is an absolute time in epoch seconds: now plus expires_in 7200, with 5 seconds
        // of tolerance.
        assertEquals(System.currentTimeMillis() / 1000 + 7200, mCache.getLong("expire_in", 0), 5);
        assertEquals(1, mCache.getInt("login_type", 0));
    }

    @Test
    public void boundAccountSkipsTheSignIn() {
        mCache.edit().putBoolean("wechat_binding", true).commit();
        WXEntryActivity activity = respond(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> !mHeard.isEmpty());
        assertEquals(List.of(4), mHeard);
        assertTrue(activity.isFinishing());
        // Only the wechat_info request is made, and no sign-in follows, yet the listener still
        // hears 4.
        assertEquals(List.of("/v2/user/wechat_info"), mServer.requests);
    }

    @Test
    public void failuresToastAndClose() throws Exception {
        WXEntryActivity activity = respond(BaseResp.ErrCode.ERR_OK, "bad");
        waitFor(activity::isFinishing);
        // The toast joins errCode 0 (ERR_OK), the error number from the server and the code sent.
        assertEquals("WeChat login failed(0-40029-bad)", ShadowToast.getTextOfLatestToast());

        // Answers every path with status 400 and error 40163, showing that the toast takes its
        // number from the response body.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", exchange -> {
            byte[] body = "{\"error\": 40163}".getBytes();
            exchange.sendResponseHeaders(400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        OpenAPIManager.getInstance().setServerUrl("http://127.0.0.1:" + bare.getAddress().getPort());
        activity = respond(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(activity::isFinishing);
        bare.stop(0);
        assertEquals("WeChat login failed(0-40163-c1)", ShadowToast.getTextOfLatestToast());

        // Binding port 0 and closing it yields a port with no listener, so the request fails to
        // connect and the network-anomaly text is shown.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        OpenAPIManager.getInstance().setServerUrl("http://127.0.0.1:" + closedPort);
        activity = respond(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(activity::isFinishing);
        assertEquals(mApp.getString(R.string.SRC_network_anomalies), ShadowToast.getTextOfLatestToast());

        // Cancelling finishes at once, without any request.
        activity = respond(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(activity.isFinishing());
        // Of the four tries, only the first reached CloudServer; the next two went to the other
        // addresses. None of them was reported to the listener.
        assertEquals(List.of("/v2/user/wechat_info"), mServer.requests);
        assertTrue(mHeard.isEmpty());
    }

    @Test
    public void lateAnswerAfterBackOrDestroyChangesNothing() throws Exception {
        // Holds the answer, so the activity is still waiting when back is pressed.
        mServer.hold = new CountDownLatch(1);
        WXEntryActivity activity = respond(BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> mServer.requests.size() == 1);
        // the showing spinner has the focus, so back goes to it first
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        mServer.hold.countDown();
        // The sleep gives the server thread time to answer. The four seconds of looper time cover
        // the three-second close delay.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After back, a late answer must neither store a token nor send another request.
        assertEquals("", UserCache.getInstance().getWeChatToken());
        assertEquals(1, mServer.requests.size());

        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects background-thread crashes during the 500 ms sleep. The previous handler is
        // restored before the looper runs, where any error would be thrown in the test itself.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        mServer.hold = new CountDownLatch(1);
        ActivityController<WXEntryActivity> controller =
                respond(Robolectric.buildActivity(WXEntryActivity.class).setup(), BaseResp.ErrCode.ERR_OK, "c1");
        waitFor(() -> mServer.requests.size() == 2);
        // Destroys the activity while its answer is still held, so the answer arrives afterwards.
        controller.pause().stop().destroy();
        mServer.hold.countDown();
        Thread.sleep(500);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of(), crashes);
        assertTrue(mHeard.isEmpty());
    }
}
