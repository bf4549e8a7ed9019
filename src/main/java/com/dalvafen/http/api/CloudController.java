package com.dalvafen.http.api;

import com.dalvafen.http.http.response.JAResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Cloud service requests: the ad control.
 */
public class CloudController {
    private final OpenAPIManager mManager;

    CloudController(OpenAPIManager manager) {
        mManager = manager;
    }

    /** Asks which platform shows each ad type, and the platforms' IDs. */
    public <T> void ratioControlAd(String type, Class<T> cls, JAResultListener<Integer, T> listener) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        mManager.post("/v2/ad/ratio_control", body, cls, listener);
    }
}
