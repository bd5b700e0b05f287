package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app talks to, which cannot be had here: the organisation's server
 * (OAuth login and refresh, the user's organisations, their applications, call records, server
 * time) and the version provider (client token, app versions). A plain JDK HttpServer on a
 * loopback port. Clients, users, organisations, applications and versions come from
 * stub-data.json beside this class; tokens are issued as they are asked for, and call records are
 * kept as they are posted. Start it with {@link #start(int)} (0 takes a free port), or run main
 * with a port.
 */
public class StubServer {
    private static final Pattern APPS = Pattern.compile("/internal/v1/([^/]+)/apps");
    private static final Pattern CALL_RECORDS = Pattern.compile("/internal/v1/([^/]+)/apps/([^/]+)/call_records");

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** Each refresh token with the access token issued beside it. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> clientTokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> callRecords = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + stub.url());
    }

    /**
     * The base address, without a path or trailing slash, as the app's server setting takes it.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            Matcher apps = APPS.matcher(path);
            Matcher records = CALL_RECORDS.matcher(path);
            if (path.equals("/oauth/token") && method.equals("POST")) {
                token(exchange, query);
            } else if (path.equals("/internal/v1/time")) {
                send(exchange, 200, "text/plain", String.valueOf(System.currentTimeMillis()));
            } else if (path.equals("/internal/v1/organizations")) {
                String user = accessTokens.get(first(query, "access_token", ""));
                if (user == null) {
                    authError(exchange, 401, "invalid_token", "Invalid access token");
                } else {
                    JsonArray list = new JsonArray();
                    for (JsonElement org : data.getAsJsonArray("organizations")) {
                        if (memberOf(user, org.getAsJsonObject().get("id").getAsString())) {
                            list.add(org);
                        }
                    }
                    sendData(exchange, 200, list);
                }
            } else if (apps.matches() && method.equals("GET")) {
                if (authorized(exchange, apps.group(1))) {
                    sendData(exchange, 200, page(applications(apps.group(1)), query));
                }
            } else if (records.matches()) {
                if (authorized(exchange, records.group(1))) {
                    callRecords(exchange, records.group(1), records.group(2), query);
                }
            } else if (path.equals("/api/app_versions") && method.equals("GET")) {
                appVersions(exchange, query);
            } else {
                sendErrors(exchange, 404, "resource_not_found", null, "No such resource: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendErrors(exchange, 500, "internal_error", null, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void token(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String grant = first(query, "grant_type", "");
        JsonObject client = find(data.getAsJsonArray("clients"), "client_id", first(query, "client_id", ""));
        if (client == null || !client.get("client_secret").getAsString().equals(first(query, "client_secret", ""))) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "unauthorized");
            body.addProperty("message", "Bad client credentials");
            send(exchange, 401, body);
            return;
        }
        JsonObject token = new JsonObject();
        String accessToken = UUID.randomUUID().toString();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 3600);
        switch (grant) {
            case "client_credentials":
                clientTokens.put(accessToken, client.get("client_id").getAsString());
                send(exchange, 200, token);
                return;
            case "password":
                JsonObject user = find(data.getAsJsonArray("users"), "username", first(query, "username", ""));
                if (user == null || !user.get("password").getAsString().equals(first(query, "password", ""))) {
                    authError(exchange, 400, "invalid_grant", "Bad credentials");
                    return;
                }
                issue(exchange, token, accessToken, user.get("username").getAsString());
                return;
            case "refresh_token":
                String previous = refreshTokens.remove(first(query, "refresh_token", ""));
                if (previous == null) {
                    JsonObject body = new JsonObject();
                    body.addProperty("error", "invalid_grant");
                    body.addProperty("message", "Invalid refresh token");
                    send(exchange, 400, body);
                    return;
                }
                issue(exchange, token, accessToken, accessTokens.remove(previous));
                return;
            default:
                authError(exchange, 400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        }
    }

    private void issue(HttpExchange exchange, JsonObject token, String accessToken, String username) throws IOException {
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, username);
        refreshTokens.put(refreshToken, accessToken);
        token.addProperty("refresh_token", refreshToken);
        send(exchange, 200, token);
    }

    private boolean authorized(HttpExchange exchange, String organization) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String user = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (user == null) {
            authError(exchange, 401, "invalid_token", "Invalid access token");
            return false;
        }
        if (!memberOf(user, organization)) {
            sendErrors(exchange, 403, "access_denied", null, "No access to organization " + organization);
            return false;
        }
        return true;
    }

    private boolean memberOf(String username, String organization) {
        JsonObject user = find(data.getAsJsonArray("users"), "username", username);
        return user != null && user.getAsJsonArray("organizations").contains(new Gson().toJsonTree(organization));
    }

    private List<JsonObject> applications(String organization) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray apps = data.getAsJsonObject("applications").getAsJsonArray(organization);
        if (apps != null) {
            apps.forEach(app -> list.add(app.getAsJsonObject()));
        }
        return list;
    }

    private void callRecords(HttpExchange exchange, String organization, String application, Map<String, List<String>> query) throws IOException {
        if (find(applications(organization), "id", application) == null) {
            sendErrors(exchange, 404, "resource_not_found", null, "No application " + application);
            return;
        }
        List<JsonObject> stored = callRecords.computeIfAbsent(organization + "/" + application, key -> new ArrayList<>());
        if (exchange.getRequestMethod().equals("POST")) {
            JsonObject record = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String field : new String[]{"created_at", "phone_number", "status", "type"}) {
                if (!record.has(field) || record.get(field).isJsonNull()) {
                    sendErrors(exchange, 422, "invalid_value", field, field + " is required");
                    return;
                }
            }
            synchronized (stored) {
                stored.add(record);
            }
            JsonObject body = new JsonObject();
            body.add("data", record);
            send(exchange, 201, body);
            return;
        }
        // Dates are written without a zone in one fixed form, so text order is time order.
        String from = first(query, "date_from", "");
        List<JsonObject> matching = new ArrayList<>();
        synchronized (stored) {
            for (JsonObject record : stored) {
                if (record.get("created_at").getAsString().compareTo(from) >= 0) {
                    matching.add(record);
                }
            }
        }
        sendData(exchange, 200, page(matching, query));
    }

    private void appVersions(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !clientTokens.containsKey(header.substring(7))) {
            authError(exchange, 401, "invalid_token", "Invalid access token");
            return;
        }
        int from = Integer.parseInt(first(query, "version_from", "0"));
        List<String> statuses = query.getOrDefault("status", new ArrayList<>());
        List<JsonObject> versions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("app_versions")) {
            JsonObject version = element.getAsJsonObject();
            if (version.get("app_type").getAsString().equals(first(query, "app_type", ""))
                    && Integer.parseInt(version.get("version").getAsString()) >= from
                    && (statuses.isEmpty() || statuses.contains(version.get("status").getAsString()))) {
                versions.add(version);
            }
        }
        versions.sort(Comparator.comparingInt((JsonObject v) -> Integer.parseInt(v.get("version").getAsString())).reversed());
        JsonObject body = new JsonObject();
        body.add("items", new Gson().toJsonTree(versions));
        send(exchange, 200, body);
    }

    private static List<JsonObject> page(List<JsonObject> items, Map<String, List<String>> query) {
        int limit = Integer.parseInt(first(query, "limit", "100"));
        int start = Integer.parseInt(first(query, "page", "0")) * limit;
        return items.subList(Math.min(start, items.size()), Math.min(start + limit, items.size()));
    }

    private static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static String first(Map<String, List<String>> query, String key, String fallback) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void authError(HttpExchange exchange, int status, String error, String description) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        send(exchange, status, body);
    }

    private static void sendErrors(HttpExchange exchange, int status, String code, String field, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("description", message);
        if (field != null) {
            JsonArray fields = new JsonArray();
            fields.add(field);
            error.add("field", fields);
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        send(exchange, status, body);
    }

    private static void sendData(HttpExchange exchange, int status, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", new Gson().toJsonTree(data));
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
