package com.dalvafen.modulelogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The sign-in screen: its WeChat button asks WeChat to sign the user in. WeChat answers the WeChat callback screen,
 * which signs in and tells this screen through {@link WXLoginEvent}; this screen then opens the main screen.
 */
public class UserLoginActivity extends Activity implements WXLoginEvent.WXLoginListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_login);
        WXLoginEvent.getInstance().setWXLoginListener(this);
        findViewById(R.id.login_wechat_btn).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            ApplicationHelper.getInstance().getWXApi().sendReq(req);
        });
    }

    @Override
    public void wxLoginSuccessCallback(int type) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXLoginEvent.getInstance().setWXLoginListener(null);
    }
}
