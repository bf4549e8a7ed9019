/*
 * Drives a full WeChat sign-in under Robolectric. It seeds the cloud server with an account that
 * an authorisation code can reach, makes the WeChat package look installed, and clicks the login
 * button. It then replays WeChat's answer into the app's callback activity and waits for the login
 * screen to finish. The assertions pin the order: the outgoing request targets the WeChat package
 * with the userinfo scope, the code resolves through the cloud data to the cached account name,
 * and MainActivity is started next.
 */
package com.dalvafen.modulelogin.activity;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.modulelogin.R;
import com.seldalor.casacop.cloud.CloudServer;
import com.seldalor.casacop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in with WeChat: the request to WeChat, WeChat's answer to the callback screen, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void weChatSignInOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The key "c1" under wechat_users must match the response code set below, or the exchange
        // finds no account.
        CloudServer.start(app.getString(com.seldalor.casacop.R.string.cloud_server_url)).setData(
                "{'wechat_users': {'c1': {'openid': 'o1', 'unionid': 'u1', 'account': 'alice', 'expires_in': 7200}}}");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager, so the app
        // sees WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat_btn).performClick();
        // getNextStartedActivity pops the first intent the login screen started, which is the
        // authorisation request.
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // SendAuth.Req is rebuilt from the intent extras to read back the scope the app asked for.
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        // WeChat answers the app's callback screen with an authorisation code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The intent is sent from a context of the WeChat package, so it arrives as if WeChat
        // answered; Robolectric records it on the application rather than starting it.
        MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // The code exchange completes asynchronously, so the test polls until the login screen is
        // finishing before it checks the cache.
        waitFor(login::isFinishing);
        assertEquals("alice", UserCache.getInstance().getUserName());
        // This second pop returns the intent after the WeChat request, the one the login screen
        // started when sign-in completed.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
