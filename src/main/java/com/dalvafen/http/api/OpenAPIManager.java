/*
 * Sends each request as a JSON POST on its own new thread, parses the reply into the caller's
 * class with JAGson and hands it to the listener with a result key. The singleton owns both
 * controllers, which only build request bodies and route them through post, so every request
 * shares one server address. setServerUrl has to run before the first post: otherwise the URL
 * begins with "null", which throws MalformedURLException and reaches the listener as
 * RESULT_NO_ANSWER.
 */
package com.dalvafen.http.api;

import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.http.http.response.JAResultListener;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The cloud server's API: JSON over HTTP to the configured address. Each answer comes back on a worker thread:
 * 1 = success, -2 = the server reported a failure (its body parsed), -1 = no answer (with the IOException).
 */
public class OpenAPIManager {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_SERVER_FAILURE = -2;
    public static final int RESULT_NO_ANSWER = -1;

    private static final OpenAPIManager sInstance = new OpenAPIManager();

    private final UserController mUserController = new UserController(this);
    private final CloudController mCloudController = new CloudController(this);
    /**
     * Null until setServerUrl is called; read by each request thread when it builds its URL.
     */
    private String mServerUrl;

    public static OpenAPIManager getInstance() {
        return sInstance;
    }

    /** The cloud server's address, e.g. "http://127.0.0.1:18080" (a setting). */
    public void setServerUrl(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public UserController getUserController() {
        return mUserController;
    }

    public CloudController getCloudController() {
        return mCloudController;
    }

    /** Posts the body as JSON to the path on the cloud server; the answer comes to the listener. */
    public <T> void post(String path, Object body, Class<T> cls, JAResultListener<Integer, T> listener) {
        // No queue: concurrent requests may answer in any order, and the listener runs on this
        // worker thread.
        new Thread(() -> {
            T result;
            int key;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mServerUrl + path).openConnection();
                // Taking over 5 s to connect or 15 s between reads throws SocketTimeoutException,
                // an IOException, so the listener gets RESULT_NO_ANSWER.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(JAGson.getInstance().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Example: status 200 gives RESULT_SUCCESS; 404 or 500 gives
                // RESULT_SERVER_FAILURE, and the body is then read from the error stream.
                key = status < 400 ? RESULT_SUCCESS : RESULT_SERVER_FAILURE;
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    result = JAGson.getInstance().fromJson(read(in), cls);
                }
                // A failure body that parses to null is turned into no answer with the message
                // "HTTP 500" (for status 500), so -2 always comes with a parsed value.
                if (key == RESULT_SERVER_FAILURE && result == null) {
                    throw new IOException("HTTP " + status);
                }
            } catch (IOException | JsonParseException e) {
                // The JsonParseException is wrapped, so the listener always receives an
                // IOException here, together with a null value.
                listener.onResultBack(RESULT_NO_ANSWER, null, e instanceof IOException ? (IOException) e : new IOException(e));
                return;
            }
            listener.onResultBack(key, result, null);
        }).start();
    }

    /**
     * Reads until end of stream and decodes UTF-8; a null stream, which getErrorStream can return,
     * yields an empty string.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
