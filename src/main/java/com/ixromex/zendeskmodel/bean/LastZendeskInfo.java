/*
 * An immutable record of five init values. equals and hashCode both use all five fields, so an
 * instance can be compared with the previous one or used as a map key. Any field may be null,
 * since Objects.equals and Objects.hash accept null.
 */
package com.ixromex.zendeskmodel.bean;

import java.util.Objects;

/**
 * The five values ZendeskApp.init was last given, to tell a repeated init from a new configuration.
 */
public class LastZendeskInfo {
    private final String zendeskUrl;
    private final String appId;
    private final String clientId;
    private final String chatKey;
    private final String chatAppId;

    public LastZendeskInfo(String zendeskUrl, String appId, String clientId, String chatKey, String chatAppId) {
        this.zendeskUrl = zendeskUrl;
        this.appId = appId;
        this.clientId = clientId;
        this.chatKey = chatKey;
        this.chatAppId = chatAppId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof LastZendeskInfo)) {
            return false;
        }
        LastZendeskInfo other = (LastZendeskInfo) o;
        return Objects.equals(zendeskUrl, other.zendeskUrl) && Objects.equals(appId, other.appId)
                && Objects.equals(clientId, other.clientId) && Objects.equals(chatKey, other.chatKey)
                && Objects.equals(chatAppId, other.chatAppId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(zendeskUrl, appId, clientId, chatKey, chatAppId);
    }

    @Override
    public String toString() {
        // Every field, chatKey included, is printed, unlike LastZendeskChatInfo, which prints only
        // the user id.
        return "LastZendeskInfo{zendeskUrl='" + zendeskUrl + "', appId='" + appId + "', clientId='" + clientId
                + "', chatKey='" + chatKey + "', chatAppId='" + chatAppId + "'}";
    }
}
