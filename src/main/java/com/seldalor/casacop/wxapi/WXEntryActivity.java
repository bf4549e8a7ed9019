/*
 * Completes a WeChat sign-in. The SDK delivers the authorization response to onResp, and the code
 * it carries is sent to the server, which returns the WeChat token and profile data for the shared
 * UserCache. Results travel as message codes through a Handler on the activity's thread. If the
 * cache reports the WeChat account as bound, the activity closes after a 3-second delay; otherwise
 * LoginByWeChat logs in with the cached token and IDs and stores the app session. Network failures
 * show a toast and finish, and the isActivityKill flag, set on back or destroy, makes late server
 * callbacks return without effect.
 */
package com.seldalor.casacop.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seldalor.casacop.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.event.WXLoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.chunhui.moduleperson.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

/**
 * Receives WeChat SDK callbacks through IWXAPIEventHandler. initData hands the launching intent to
 * the SDK, which reports back by calling onResp or onReq on this instance.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private final static String TAG = "WXEntryActivity";
    /**
     * Message codes for mHandler that identify the step which finished. The two error codes share
     * one branch and are printed in the failure toast.
     */
    private final static int WECHAT_GET_TOKEN_ERROR = 0x0000;
    private final static int WECHAT_GET_TOKEN_SUCCESS = 0x0001;
    private final static int WECHAT_USER_LOGIN_SUCCESS = 0x0002;
    private final static int WECHAT_USER_LOGIN_ERROR = 0x0003;
    private final static String OS_TYPE_ANDROID = "1";
    private final static String IOT_CHANNEL_NUM_LV = "2";

    /**
     * Written by onKeyDown and onDestroy and read inside server callbacks. volatile makes the
     * write visible to whichever thread runs those callbacks.
     */
    private volatile boolean isActivityKill;
    /**
     * The two server calls pass data only through this shared cache: getWXAccessToken writes the
     * WeChat fields and LoginByWeChat later reads them.
     */
    private UserCache mUserCache;
    /**
     * Shown from onCreate until the flow ends. onDestroy dismisses it if it is still showing,
     * which covers paths that finish without dismissing it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Created together with the activity, so handleMessage and the delayed runnables run on that
     * thread, which lets server callbacks hand UI work over by message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WECHAT_GET_TOKEN_SUCCESS:
                    // The binding state comes from whatever UserCache already holds; nothing in
                    // this activity sets it.
                    if (mUserCache.isWeChatBinding()) {
                        //已绑定(微信已被注册)
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WXLoginEvent.WXLoginListener wxLoginListener = WXLoginEvent.getInstance().getWXLoginListener();
                                if (wxLoginListener != null) {
                                    // The listener is optional; when none is registered, the
                                    // activity still dismisses the dialog and closes.
                                    wxLoginListener.wxLoginSuccessCallback(4);
                                }
                                mLoadingDialog.dismiss();
                                finish();
                            }
                        }, 3000);
                    } else {
                        //未绑定(微信未被注册)
                        LoginByWeChat();
                    }
                    break;
                case WECHAT_USER_LOGIN_SUCCESS:
                    // Same delayed close as the bound case, reached after LoginByWeChat succeeds.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WXLoginEvent.WXLoginListener wxLoginListener = WXLoginEvent.getInstance().getWXLoginListener();
                            if (wxLoginListener != null) {
                                wxLoginListener.wxLoginSuccessCallback(4);
                            }
                            mLoadingDialog.dismiss();
                            finish();
                        }
                    }, 3000);
                    break;
                case WECHAT_GET_TOKEN_ERROR:
                case WECHAT_USER_LOGIN_ERROR:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // Shows the message code, then the server error from arg1 (0 when the reply
                    // had no body), then obj. For a token error, obj is the auth code; for a login
                    // error, it is empty.
                    Toast.makeText(WXEntryActivity.this, getSourceString(SrcStringManager.SRC_login_error_wechat_fail) + "(" + msg.what + "-" + msg.arg1 + "-" + msg.obj + ")", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUserCache and initView must be set before initData, because handing over the intent
        // leads to onResp, which uses the dialog and, through the server callbacks, the cache.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_wxentry);
        ButterKnife.bind(this);
        mUserCache = UserCache.getInstance();
        initView();
        initData();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Log.i(TAG, "initData: ------>");
        // Passes the WeChat result carried by the launching intent to this activity's onResp or
        // onReq.
        ApplicationHelper.getInstance().getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 该类型的回调不需处理，直接关闭
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            finish();
            return;
        }
        // Each listed failure, including a user cancel, just closes the activity; ERR_OK is the
        // only listed code that continues the flow.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_BAN:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                mLoadingDialog.dismiss();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 用授权code换取AccessToken
                String code = ((SendAuth.Resp) baseResp).code;
                getWXAccessToken(code);
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 获取微信Token
     *
     * @param code 微信授权code
     */
    private void getWXAccessToken(String code) {
        Log.i(TAG, "getWXAccessToken: 获取微信Token");
        // The server trades the one-time code for the WeChat token and profile. The reply arrives
        // in onResultBack as an error code, the parsed body and any IOException.
        OpenAPIManager.getInstance().getUserController().getWeChatInfo(code, LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(Integer error, LoginUserInfo userInfo, IOException exception) {
                // Set by the back key and on destroy. Once set, a late server reply changes nothing.
                if (isActivityKill) {
                    return;
                }

                // There are three outcomes: success caches the profile, RESULT_SERVER_FAILURE
                // reports through the handler, and any other code is treated as a network problem.
                if (error.intValue() == OpenAPIManager.RESULT_SUCCESS) {
                    mUserCache.setWeChatToken(userInfo.getWechat_open_access_token());
                    mUserCache.setWeChatOpenId(userInfo.getOpenid());
                    mUserCache.setWeChatUnionId(userInfo.getUnionid());
                    mUserCache.setWeChatNickname(userInfo.getNickname());
                    mUserCache.setWeChatHeadUrl(userInfo.getHeadimgurl());

                    // Sent only after the cache writes, because the binding check and
                    // LoginByWeChat read these values when the message is handled.
                    mHandler.sendEmptyMessage(WECHAT_GET_TOKEN_SUCCESS);
                } else if (error.intValue() == OpenAPIManager.RESULT_SERVER_FAILURE) {
                    //微信登陆失败
                    Message msg = Message.obtain();
                    msg.what = WECHAT_GET_TOKEN_ERROR;
                    // A failed reply may have no body, so the server error falls back to 0.
                    msg.arg1 = userInfo != null ? userInfo.getError() : 0;
                    msg.obj = code;
                    mHandler.sendMessage(msg);
                } else {
                    // Runs directly on the UI thread rather than through a message, so the toast
                    // and finish do not depend on mHandler.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            Toast.makeText(WXEntryActivity.this, getSourceString(SrcStringManager.SRC_network_anomalies),
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * 微信登录
     */
    private void LoginByWeChat() {
        // Sends the cached WeChat token, refresh token, union ID and open ID. This activity reads
        // the refresh token from the cache but never writes it.
        OpenAPIManager.getInstance().getUserController().loginByOAuth(mUserCache.getWeChatToken(), mUserCache.getWeChatRefreshToken(),
                mUserCache.getWeChatUnionId(), mUserCache.getWeChatOpenId(), LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(Integer error, LoginUserInfo userInfo, IOException exception) {
                if (isActivityKill) {
                    return;
                }

                if (error.intValue() == OpenAPIManager.RESULT_SUCCESS) {
                    if (userInfo != null) {
                        mUserCache.setUserName(userInfo.getEsee_user());
                        mUserCache.setAccessToken(userInfo.getAccess_token());
                        mUserCache.setLoginType(1);
                        // The login time is stored in milliseconds, while the expiry below is in
                        // seconds.
                        mUserCache.setLoginTime(System.currentTimeMillis());
                        // Absolute expiry in epoch seconds: expires_in plus the current time
                        // divided by 1000. For example, 7200 at 1,700,000,000 s gives
                        // 1,700,007,200.
                        mUserCache.setExpireIn(userInfo.getExpires_in() + (System.currentTimeMillis() / 1000));

                        mHandler.sendEmptyMessage(WECHAT_USER_LOGIN_SUCCESS);
                    } else {
                        // A successful reply with no body still completes the login, leaving the
                        // session fields in the cache unchanged.
                        mHandler.sendEmptyMessage(WECHAT_USER_LOGIN_SUCCESS);
                    }
                } else if (error.intValue() == OpenAPIManager.RESULT_SERVER_FAILURE) {
                    //微信登陆失败
                    Message msg = Message.obtain();
                    msg.what = WECHAT_USER_LOGIN_ERROR;
                    msg.arg1 = userInfo != null ? userInfo.getError() : 0;
                    // No auth code exists at this step, so the toast shows nothing after the
                    // server error.
                    msg.obj = "";
                    mHandler.sendMessage(msg);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            Toast.makeText(WXEntryActivity.this, getSourceString(SrcStringManager.SRC_network_anomalies),
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key sets the flag and finishes. The key event still goes
        // to super, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isActivityKill = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the handler is cleared, so a server callback that arrives later returns at
        // its flag check instead of reaching the null handler.
        isActivityKill = true;
        if (mHandler != null) {
            // The null token removes every pending message and runnable, including the 3-second
            // delayed close.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
