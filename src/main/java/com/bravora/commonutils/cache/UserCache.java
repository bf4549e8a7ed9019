/*
 * Stores and reads the signed-in user's account and WeChat fields in one private SharedPreferences
 * file through a single shared instance. String fields go through get and put, so a key that was
 * never written reads as an empty string, not null. The flags and numbers use their own defaults.
 * Every write uses apply, which updates the in-memory copy at once and saves to disk in the
 * background.
 */
package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The signed-in user's account and WeChat data, kept in SharedPreferences.
 */
public class UserCache {
    private static final String PREFS = "user_cache";
    private static final UserCache sInstance = new UserCache();

    public static UserCache getInstance() {
        return sInstance;
    }

    /**
     * Looks the file up on each call. ApplicationHelper.init must have run first, because before
     * it getContext returns null.
     */
    private SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "" rather than null, so callers should test for emptiness, not null.
     */
    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean isWeChatBinding() {
        // No method in this class writes wechat_binding, so this reads false until something else
        // stores the key.
        return prefs().getBoolean("wechat_binding", false);
    }

    public String getWeChatToken() {
        return get("wechat_token");
    }

    public void setWeChatToken(String token) {
        put("wechat_token", token);
    }

    public String getWeChatOpenId() {
        return get("wechat_open_id");
    }

    public void setWeChatOpenId(String openId) {
        put("wechat_open_id", openId);
    }

    public String getWeChatUnionId() {
        return get("wechat_union_id");
    }

    public void setWeChatUnionId(String unionId) {
        put("wechat_union_id", unionId);
    }

    public void setWeChatNickname(String nickname) {
        put("wechat_nickname", nickname);
    }

    public void setWeChatHeadUrl(String headUrl) {
        put("wechat_head_url", headUrl);
    }

    public String getWeChatRefreshToken() {
        return get("wechat_refresh_token");
    }

    public String getUserName() {
        return get("user_name");
    }

    /** Ads are on unless the user's account turned them off. */
    public boolean isAdEnabled() {
        // Reads true when the key was never written.
        return prefs().getBoolean("ad_enabled", true);
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public void setAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public void setLoginType(int loginType) {
        prefs().edit().putInt("login_type", loginType).apply();
    }

    public void setLoginTime(long loginTime) {
        prefs().edit().putLong("login_time", loginTime).apply();
    }

    public void setExpireIn(long expireIn) {
        prefs().edit().putLong("expire_in", expireIn).apply();
    }
}
