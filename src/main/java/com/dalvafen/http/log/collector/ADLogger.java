/*
 * Gathers named fields into one map, where each setter overwrites the value set before it, and
 * upload posts a copy to the cloud's ad log. The answer to the upload is ignored, so a failed
 * upload goes unnoticed.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.api.OpenAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects one ad event record and uploads it to the cloud's ad log.
 */
public class ADLogger {
    private final Map<String, Object> mRecord = new HashMap<>();

    public ADLogger(int position) {
        mRecord.put("position", position);
    }

    public void type(int type) {
        mRecord.put("type", type);
    }

    public void Area(int area) {
        mRecord.put("area", area);
    }

    /**
     * The flag is not read: show always records 1.
     */
    public void show(boolean flag) {
        mRecord.put("show", 1);
    }

    /**
     * Only the error text is stored; the flag is not read.
     */
    public void error(boolean flag, String error) {
        mRecord.put("error", error);
    }

    public void click() {
        mRecord.put("click", 1);
    }

    public void adId(String adId) {
        mRecord.put("adId", adId);
    }

    public void ExDur(int duration) {
        mRecord.put("exDur", duration);
    }

    public void AdSource(int source) {
        mRecord.put("adSource", source);
    }

    public void upload() {
        // The copy keeps later setter calls from changing the map while the worker thread
        // serialises it.
        OpenAPIManager.getInstance().post("/v2/log/ad", new HashMap<>(mRecord), Object.class, (key, value, e) -> {
        });
    }
}
