/*
 * A chat JWT authenticator that returns the token and user id it was built with. It passes the
 * chat's authentication outcome to the callback given at construction. The callback's return value
 * is ignored, so the callback can simply return null.
 */
package com.ixromex.zendeskmodel.model;

import java.util.function.Function;

import zendesk.chat.JwtAuthenticator;

/**
 * Hands the user's JWT to the chat and reports whether it was accepted.
 */
public class JwtAuth implements JwtAuthenticator {
    private final String mJwtToken;
    private final String mUserId;
    private final Function<Boolean, Void> mCallback;

    public JwtAuth(String jwtToken, String userId, Function<Boolean, Void> callback) {
        mJwtToken = jwtToken;
        mUserId = userId;
        mCallback = callback;
    }

    @Override
    public String getToken() {
        return mJwtToken;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public void onAuthenticated(boolean success) {
        mCallback.apply(success);
    }
}
