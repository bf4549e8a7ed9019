// Stand-in for the Zendesk SDK (not served): a failed call's answer.
package com.zendesk.service;

public class ErrorResponse {
    private final String mResponseBody;

    public ErrorResponse(String responseBody) {
        mResponseBody = responseBody;
    }

    public String getResponseBody() {
        return mResponseBody;
    }
}
