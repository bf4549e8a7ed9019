/*
 * Holds only getters, so JSON parsing fills the fields directly; renaming a field breaks the match
 * with its JSON key. Keys left out of the answer stay null for strings and 0 for error and
 * expires_in.
 */
package com.dalvafen.http.pojo.user;

/**
 * The cloud's answer to the WeChat info and OAuth sign-in requests.
 */
public class LoginUserInfo {
    private String wechat_open_access_token;
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * Defaults to 0 when the answer has no error key; error_description carries the matching text.
     */
    private int error;
    private String error_description;
    private String esee_user;
    private String access_token;
    private long expires_in;

    public String getWechat_open_access_token() {
        return wechat_open_access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getEsee_user() {
        return esee_user;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
