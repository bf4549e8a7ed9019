/*
 * A value pair compared on both token and user id through Objects.equals, so nulls are handled and
 * two pairs match only when both fields do. hashCode uses the same two fields, keeping it
 * consistent with equals. toString prints the user id alone and leaves the token out.
 */
package com.ixromex.zendeskmodel.bean;

import java.util.Objects;

/**
 * The chat token and user id the chat identity was last set with.
 */
public class LastZendeskChatInfo {
    private final String chatToken;
    private final String userId;

    public LastZendeskChatInfo(String chatToken, String userId) {
        this.chatToken = chatToken;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LastZendeskChatInfo && Objects.equals(chatToken, ((LastZendeskChatInfo) o).chatToken)
                && Objects.equals(userId, ((LastZendeskChatInfo) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chatToken, userId);
    }

    @Override
    public String toString() {
        return "LastZendeskChatInfo{userId='" + userId + "'}";
    }
}
