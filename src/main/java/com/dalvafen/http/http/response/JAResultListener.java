package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * The answer to a cloud request. For OpenAPIManager's requests, key 1 is success, -2 a failure the server
 * reported, any other value no answer (with the exception); it arrives off the main thread.
 */
public interface JAResultListener<K, V> {
    void onResultBack(K key, V value, IOException exception);
}
