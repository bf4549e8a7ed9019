// Stand-in for the vendor's cloud server (WeChat sign-in and accounts, ad control, ad log) and for the Zendesk
// server under /zendesk (chat sign-in, push registrations, the chat): a small HTTP server on 127.0.0.1,
// test class path only, started by the tests and the start command. It answers only from the data it is given
// (setData), never with fixed replies, and keeps what it receives for the tests to read.
package com.seldalor.casacop.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

public class CloudServer {
    private static CloudServer sInstance;

    private final Gson mGson = new Gson();
    private final Map<String, JsonObject> mWeChatTokens = new ConcurrentHashMap<>();
    private volatile JsonObject mData = new JsonObject();
    /** The ad log records received, in order. */
    public final List<JsonObject> adLogs = new CopyOnWriteArrayList<>();
    /** The chat's messages, in order. */
    public final List<String> conversation = new CopyOnWriteArrayList<>();
    /** The paths of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** While set, requests wait for it before they are answered. */
    public volatile CountDownLatch hold;

    /** Starts the server once per process on the port of the configured address (e.g. http://127.0.0.1:18080). */
    public static synchronized CloudServer start(String serverUrl) throws IOException {
        if (sInstance == null) {
            sInstance = new CloudServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
            server.createContext("/", sInstance::handle);
            server.start();
        }
        return sInstance;
    }

    /**
     * The data to answer from, e.g. {"wechat_users": {"CODE": {"openid", "unionid", "nickname", "headimgurl",
     * "account", "expires_in"}}, "ratio_ad": the ad control answer, "zendesk": {"chat_users": {"USER_ID": "JWT"},
     * "help_center": {"locales": ["en-US"], "categories": [{"id", "name"}], "sections": [{"id", "category_id", "name"}],
     * "articles": [{"id", "section_id", "title", "body"}], "LOCALE": {"categories", "sections", "articles"}}}}: a locale
     * with content of its own (e.g. "de-DE") is answered with it, any other with the content beside "locales".
     * Clears what was received before.
     */
    public void setData(String json) {
        mData = mGson.fromJson(json, JsonObject.class);
        requests.clear();
        adLogs.clear();
        conversation.clear();
        mWeChatTokens.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        try {
            if (hold != null) {
                hold.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        JsonObject body = mGson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        JsonObject zendesk = member(mData, "zendesk");
        JsonObject helpCenter = member(zendesk, "help_center");
        String query = exchange.getRequestURI().getQuery();
        String locale = query != null && query.contains("locale=") ? query.replaceAll(".*locale=([^&]*).*", "$1") : "";
        JsonObject content = member(helpCenter, locale) != null ? member(helpCenter, locale) : helpCenter;
        String[] parts = path.split("/");
        JsonObject answer = new JsonObject();
        int status = 200;
        if (path.equals("/v2/user/wechat_info")) {
            JsonObject user = member(member(mData, "wechat_users"), body.get("code").getAsString());
            if (user == null) {
                status = fail(answer, 40029, "invalid code");
            } else {
                String token = UUID.randomUUID().toString();
                mWeChatTokens.put(token, user);
                answer.addProperty("wechat_open_access_token", token);
                for (String key : new String[]{"openid", "unionid", "nickname", "headimgurl"}) {
                    answer.add(key, user.get(key));
                }
            }
        } else if (path.equals("/v2/user/oauth_login")) {
            JsonObject user = mWeChatTokens.get(body.get("access_token").getAsString());
            if (user == null || !user.get("openid").equals(body.get("openid"))) {
                status = fail(answer, 40001, "invalid access token");
            } else {
                answer.add("esee_user", user.get("account"));
                answer.addProperty("access_token", UUID.randomUUID().toString());
                answer.add("expires_in", user.get("expires_in"));
            }
        } else if (path.equals("/v2/ad/ratio_control") && mData.has("ratio_ad")) {
            answer = mData.getAsJsonObject("ratio_ad");
        } else if (path.equals("/v2/log/ad")) {
            adLogs.add(body);
        } else if (path.equals("/zendesk/chat/auth")) {
            JsonObject users = member(zendesk, "chat_users");
            if (users == null || !body.get("jwt").equals(users.get(body.get("user_id").getAsString()))) {
                status = fail(answer, 401, "unknown user or token");
            }
        } else if (path.matches("/zendesk/(push/register|chat/push/register|chat/push/unregister|chat/end)")) {
            status = zendesk == null ? fail(answer, 404, "no Zendesk here") : 200;
            if (path.equals("/zendesk/chat/end")) {
                conversation.clear();
            }
        } else if (path.equals("/zendesk/chat/messages") && zendesk != null) {
            conversation.add(body.get("text").getAsString());
            answer.add("messages", mGson.toJsonTree(conversation));
        } else if (helpCenter != null && path.equals("/zendesk/hc/locales")) {
            answer.add("locales", helpCenter.get("locales"));
        } else if (helpCenter != null && path.equals("/zendesk/hc/categories")) {
            answer.add("categories", content.get("categories"));
        } else if (helpCenter != null && path.matches("/zendesk/hc/(categories/\\d+/sections|sections/\\d+/articles)")) {
            String parent = parts[3].equals("categories") ? "category_id" : "section_id";
            if (byId(content, parts[3], parts[4]) == null) {
                status = fail(answer, 404, "no such " + parts[3]);
            } else {
                answer.add(parts[5], select(content.getAsJsonArray(parts[5]), item -> item.get(parent).getAsString().equals(parts[4])));
            }
        } else if (helpCenter != null && path.matches("/zendesk/hc/articles/\\d+")) {
            JsonElement article = byId(content, "articles", parts[4]);
            if (article == null) {
                status = fail(answer, 404, "no such article");
            } else {
                answer.add("article", article);
            }
        } else if (helpCenter != null && path.equals("/zendesk/hc/search")) {
            String words = query.replaceAll(".*query=([^&]*).*", "$1").toLowerCase();
            JsonArray results = new JsonArray();
            for (JsonElement article : select(content.getAsJsonArray("articles"), item -> (item.get("title").getAsString()
                    + " " + item.get("body").getAsString()).toLowerCase().contains(words))) {
                JsonObject result = new JsonObject();
                result.add("article", article);
                results.add(result);
            }
            answer.add("results", results);
        } else {
            status = fail(answer, 404, "no such path");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray select(JsonArray items, Predicate<JsonObject> test) {
        JsonArray selected = new JsonArray();
        for (JsonElement item : items) {
            if (test.test(item.getAsJsonObject())) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** The item of the content's list with this id, or null. */
    private static JsonElement byId(JsonObject content, String list, String id) {
        JsonArray found = select(content.getAsJsonArray(list), item -> item.get("id").getAsString().equals(id));
        return found.size() == 0 ? null : found.get(0);
    }

    private static JsonObject member(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonObject(key) : null;
    }

    /** An error answer: HTTP 404 for an unknown path or id (error 404), else 400. */
    private static int fail(JsonObject answer, int error, String description) {
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        return error == 404 ? 404 : 400;
    }
}
