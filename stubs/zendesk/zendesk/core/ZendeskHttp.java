// Stand-in for the Zendesk SDK (not served): how the stand-in reaches the Zendesk URL given to Zendesk.init (JSON over HTTP, off the main
// thread; the answer comes back on the main thread).
package zendesk.core;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ZendeskHttp {

    /** A callback that hands the caller's callback (which may be null) this result on success. */
    public static <T> ZendeskCallback<String> answering(ZendeskCallback<T> callback, T result) {
        return new ZendeskCallback<String>() {
            @Override
            public void onSuccess(String answer) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
    }

    /** A null body makes a GET. The callback gets the answer's body, or an error with it. */
    public static void call(String path, String body, ZendeskCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = Zendesk.INSTANCE.getUrl() + path;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(15000);
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                String answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                main.post(() -> {
                    if (status < 400) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError(new ErrorResponse(answer));
                    }
                });
            } catch (IOException e) {
                main.post(() -> callback.onError(new ErrorResponse(e.toString())));
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
