package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server (stubs/, see README), on the JDK's HTTP server at 127.0.0.1. It answers what
 * the app asks, in the BaseResponse JSON ({status: 1 on success, else another status and msg; data}):
 * <ul>
 * <li>GET /ws/ride/system/getVersion?type=N: the newest release of that type from server/releases.json, its url
 *     pointing at /download/FILE here (data null when that type has none);</li>
 * <li>GET /ws/ride/system/addRideFeedback?content=&amp;contact=: stores them (read back with {@link #feedbacks()});</li>
 * <li>GET /ws/service/map/getFavoriteAddressList and /ws/app/map/getFavoriteAddressList ?token=: that token's
 *     favourites from server/favorites.json; an unknown or missing token gives the login error status 102;</li>
 * <li>GET /ws/rideH5/rideAgreement.html and ridePrivacy.html: the pages server/NAME.html;</li>
 * <li>GET /download/FILE: the file server/download/FILE.</li>
 * </ul>
 * Data files are class-path resources (stubs/data/server/). The app is pointed here with
 * {@code ApiConstants.SERVER = server.baseUrl()}.
 */
public final class RideServer {
    /** A status of ApiConstants.LOGIN_ERROR: the token is unknown. */
    static final int LOGIN_ERROR = 102;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonArray releases = load("server/releases.json").getAsJsonArray();
    private final JsonObject favorites = load("server/favorites.json").getAsJsonObject();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();

    private RideServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0: a free port). */
    public static RideServer start(int port) throws IOException {
        return new RideServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback received so far, oldest first: maps with content, contact and (when sent) token. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/ws/ride/system/getVersion": {
                JsonObject newest = null;
                for (JsonElement e : releases) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("type").getAsString().equals(query.get("type"))
                            && (newest == null || r.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                        newest = r;
                    }
                }
                JsonObject version = null;
                if (newest != null) {
                    version = new JsonObject();
                    version.add("versionCode", newest.get("versionCode"));
                    version.add("versionName", newest.get("versionName"));
                    version.addProperty("url", baseUrl() + "/download/" + newest.get("file").getAsString());
                    version.add("desc", newest.get("desc"));
                }
                json(exchange, 1, "成功", version);
                break;
            }
            case "/ws/ride/system/addRideFeedback": {
                String content = query.get("content"), contact = query.get("contact");
                if (content == null || content.isEmpty() || contact == null || contact.isEmpty()) {
                    json(exchange, 0, "反馈内容和联系方式不能为空", null);
                    break;
                }
                synchronized (this) {
                    feedbacks.add(query);
                }
                json(exchange, 1, "提交成功", null);
                break;
            }
            case "/ws/service/map/getFavoriteAddressList":
            case "/ws/app/map/getFavoriteAddressList": {
                String token = query.get("token");
                JsonElement list = token == null ? null : favorites.get(token);
                if (list == null) {
                    json(exchange, LOGIN_ERROR, "登录已失效，请重新登录", null);
                } else {
                    json(exchange, 1, "成功", list);
                }
                break;
            }
            default:
                if (path.startsWith("/ws/rideH5/") && path.endsWith(".html")) {
                    file(exchange, "server/" + path.substring("/ws/rideH5/".length()), "text/html; charset=utf-8");
                } else if (path.startsWith("/download/")) {
                    file(exchange, "server/download/" + path.substring("/download/".length()),
                            "application/vnd.android.package-archive");
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
        }
    }

    private static void json(HttpExchange exchange, int status, String msg, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        if (data != null) body.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a class-path resource; a name with ".." or an unknown one gives 404. */
    private static void file(HttpExchange exchange, String resource, String type) throws IOException {
        InputStream in = resource.contains("..") ? null : RideServer.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            send(exchange, 200, type, in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonElement load(String resource) {
        InputStream in = RideServer.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("missing class-path resource " + resource);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Manual run: {@code java stubserver.RideServer [port]} (default 8080) until stopped. */
    public static void main(String[] args) throws IOException {
        RideServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("RideServer at " + server.baseUrl());
    }
}
