/*
 * LOCAL SERVER replacing the app's config server and its channel feed (test source root). It
 * serves the data files in stubs/data (config.json, channels.json, *.png), read from the working
 * directory (the project root), on 127.0.0.1 at a free port. Text "${server}" in the data is
 * served as baseUrl() without its trailing slash.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes:
 * <ul>
 * <li>GET /{package}/config?app_id=..&package_name=.. : {"status":true,"data":{settings}} when
 * both match config.json's app_id and package_name, else {"status":false,"data":{}}.</li>
 * <li>GET /channels : channels.json, when the headers Api-Token and Api-Application-Id equal the
 * feed's credentials (config.json's Api_Token and Api_Application_Id); else HTTP 401.</li>
 * <li>GET /images/NAME.png : that file of stubs/data.</li>
 * <li>anything else: HTTP 404.</li>
 * </ul>
 */
public final class LocalServer implements AutoCloseable {
    public static final Path DATA_DIR = Paths.get("stubs", "data");
    private static final String HOST = "127.0.0.1";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String appId;
    private final String packageName;
    /**
     * The settings of app 139 (config.json's "data"); changed by set and remove, guarded by itself.
     */
    private final JsonObject settings;
    private final String channels;
    /**
     * The credentials the feed accepts: config.json's, whatever set() later hands the app.
     */
    private final String feedToken, feedApplicationId;

    private LocalServer() throws IOException {
        JsonObject config = new JsonParser().parse(read("config.json")).getAsJsonObject();
        appId = config.get("app_id").getAsString();
        packageName = config.get("package_name").getAsString();
        settings = config.getAsJsonObject("data");
        feedToken = settings.get("Api_Token").getAsString();
        feedApplicationId = settings.get("Api_Application_Id").getAsString();
        channels = read("channels.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * Overrides one setting of app 139's config (a string, as the server sends every value).
     */
    public void set(String key, String value) {
        synchronized (settings) {
            settings.addProperty(key, value);
        }
    }

    /**
     * Drops one key from app 139's config.
     */
    public void remove(String key) {
        synchronized (settings) {
            settings.remove(key);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.matches("/[^/]+/config")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String body;
                if (appId.equals(query.get("app_id")) && packageName.equals(query.get("package_name"))) {
                    synchronized (settings) {
                        body = "{\"status\":true,\"data\":" + GSON.toJson(settings) + "}";
                    }
                } else {
                    body = "{\"status\":false,\"data\":{}}";
                }
                sendJson(exchange, 200, body);
            } else if (path.equals("/channels")) {
                String token = exchange.getRequestHeaders().getFirst("Api-Token");
                String applicationId = exchange.getRequestHeaders().getFirst("Api-Application-Id");
                if (feedToken.equals(token) && feedApplicationId.equals(applicationId)) {
                    sendJson(exchange, 200, channels);
                } else {
                    sendJson(exchange, 401, "{\"status\":false,\"message\":\"wrong Api-Token or Api-Application-Id\"}");
                }
            } else if (path.matches("/images/[A-Za-z0-9_.-]+\\.png") && Files.isRegularFile(DATA_DIR.resolve(path.substring(8)))) {
                send(exchange, 200, "image/png", Files.readAllBytes(DATA_DIR.resolve(path.substring(8))));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        String base = baseUrl();
        String body = json.replace("${server}", base.substring(0, base.length() - 1));
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA_DIR.resolve(name)), StandardCharsets.UTF_8);
    }
}
