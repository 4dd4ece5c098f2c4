/*
 * Stands in for the app's backend server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 (a free port) answering the endpoints the app calls, in the app's envelope
 * {"status":"200","message":"...","data":...}, each answer computed from the request and the
 * in-memory state (State, seeded from seed.json). It also serves the files it holds under files/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Usage: {@code StubServer s = new StubServer(); String base = s.start();} then point the app at
 * base (system property app.baseUrl, or Config.BaseUrl); {@code s.state()} reads and changes the
 * data; {@code s.stop()} ends it.
 * <p>
 * Endpoints are registered per area by a class with a static {@code register(StubServer)} (see
 * StartupApi): {@code route(path, handler)}, the path without the leading slash. A handler returns
 * the envelope's data (any object Gson can write, or a JsonElement) or throws ApiException for an
 * error status. Handlers run one at a time, holding the State's lock.
 */
public final class StubServer {

    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /**
     * An answer with its own status and message; data is null unless given.
     */
    public static final class ApiException extends Exception {
        public final String status;
        final Object data;

        public ApiException(String status, String message) {
            this(status, message, null);
        }

        public ApiException(String status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    /**
     * One request: its path (no leading slash), the parameters of its query and JSON body merged
     * (body wins), its headers and raw body.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final JsonObject params;
        public final Map<String, String> headers;
        public final String contentType;
        public final byte[] body;

        Request(String method, String path, JsonObject params, Map<String, String> headers, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.contentType = contentType;
            this.body = body;
        }

        public boolean has(String name) {
            return params.has(name) && !params.get(name).isJsonNull();
        }

        /**
         * A parameter as text, null when absent.
         */
        public String string(String name) {
            return has(name) ? params.get(name).getAsString() : null;
        }

        /**
         * A parameter as an int (sent as a number or as digits); a missing or other value is
         * answered with status 500.
         */
        public int integer(String name) throws ApiException {
            try {
                if (has(name)) {
                    return params.get(name).getAsInt();
                }
            } catch (RuntimeException e) {
                // not a number: same answer as a missing one
            }
            throw new ApiException("500", "参数错误: " + name);
        }

        /**
         * The login token: the header "token", else the parameter "token".
         */
        public String token() {
            String token = headers.get("token");
            return token != null && !token.isEmpty() ? token : string("token");
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private String baseUrl;
    private State state;

    private static StubServer shared;

    public StubServer() {
        StartupApi.register(this);
        LoginApi.register(this);
        TeacherApi.register(this);
        StudentApi.register(this);
        MineApi.register(this);
        HomeApi.register(this);
        CourseApi.register(this);
        ChallengeApi.register(this);
        DiscoverApi.register(this);
    }

    /**
     * The one server of this JVM, started on first use: the launcher, the tests and the app's
     * requests all meet its state.
     */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer();
            try {
                shared.start();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return shared;
    }

    /**
     * Drops every change and seeds the state again (tests start from the seed).
     */
    public synchronized void reset() {
        state = new State(baseUrl);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Binds a free port on 127.0.0.1, seeds the state from seed.json and starts serving.
     *
     * @return the base URL, "http://127.0.0.1:PORT/"
     */
    public synchronized String start() throws IOException {
        if (http != null) {
            return baseUrl;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(baseUrl);
        server.createContext("/", this::serve);
        server.start();
        http = server;
        System.out.println("stub-server: listening on " + baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * The data the server answers from (available after start()).
     */
    public State state() {
        return state;
    }

    /**
     * The URL of a file the state holds.
     */
    public String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject params = parseQuery(exchange.getRequestURI().getRawQuery());
            if (contentType != null && contentType.startsWith("application/json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                }
            }
            System.out.println("stub-server: " + method + " /" + path + (params.size() > 0 ? " " + params : ""));

            if (path.startsWith("files/") && "GET".equals(method)) {
                byte[] file = state.file(path.substring("files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, State.contentType(path), file);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> headers = new ConcurrentHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Request request = new Request(method, path, params, headers, contentType, body);
            JsonObject envelope = new JsonObject();
            synchronized (state) {
                try {
                    Object data = handler.handle(request);
                    envelope.addProperty("status", "200");
                    envelope.addProperty("message", "成功");
                    envelope.add("data", GSON.toJsonTree(data));
                } catch (ApiException e) {
                    envelope.addProperty("status", e.status);
                    envelope.addProperty("message", e.getMessage());
                    envelope.add("data", GSON.toJsonTree(e.data));
                }
            }
            // WeChat's API (sns/..., see LoginApi) answers its data alone
            JsonElement answer = path.startsWith("sns/") ? envelope.get("data") : envelope;
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parseQuery(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(key, value);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
