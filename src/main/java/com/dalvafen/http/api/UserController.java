/*
 * Builds the request bodies for WeChat sign-in and passes them to the shared OpenAPIManager's
 * post, so each answer arrives on that manager's worker thread with its result keys. Neither
 * method waits for the answer.
 */
package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Account requests: WeChat sign-in.
 */
public class UserController {
    private final OpenAPIManager mManager;

    /**
     * Package-private: the only instance is the one OpenAPIManager creates with itself.
     */
    UserController(OpenAPIManager manager) {
        mManager = manager;
    }

    /** Turns a WeChat authorisation code into the WeChat user's data. */
    public <T> void getWeChatInfo(String code, Class<T> cls, JAResultListener<Integer, T> listener) {
        // The map keys become the JSON field names the server reads, e.g. {"code": "..."}.
        Map<String, String> body = new HashMap<>();
        body.put("code", code);
        mManager.post("/v2/user/wechat_info", body, cls, listener);
    }

    /** Signs in with the WeChat user's token. */
    public <T> void loginByOAuth(String accessToken, String refreshToken, String unionId, String openId, Class<T> cls,
                                 JAResultListener<Integer, T> listener) {
        Map<String, String> body = new HashMap<>();
        body.put("access_token", accessToken);
        body.put("refresh_token", refreshToken);
        body.put("unionid", unionId);
        body.put("openid", openId);
        mManager.post("/v2/user/oauth_login", body, cls, listener);
    }
}
