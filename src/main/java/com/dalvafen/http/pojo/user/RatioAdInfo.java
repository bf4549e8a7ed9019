package com.dalvafen.http.pojo.user;

/**
 * The cloud's ad control answer; ack "200" when data holds a configuration.
 */
public class RatioAdInfo {
    private String ack;
    private AdShowDetail data;

    public String getAck() {
        return ack;
    }

    public AdShowDetail getData() {
        return data;
    }
}
