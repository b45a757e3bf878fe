// Stand-in for the app's backend servers: a plain HTTP server on localhost (the JDK's
// com.sun.net.httpserver), started by the tests and by the start command. It answers each path
// from the data file stubs/server/data/<path>.json, in the envelope the app's response beans read
// ({"code":200,"msg":"...","data":...}), and records every request so that a test can check what
// the app sent. The app's base URLs point at it through the system property zenvetia.baseUrl.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The setting that points the app's base URLs at this server, e.g. http://127.0.0.1:PORT/ */
    public static final String BASE_URL_PROPERTY = "zenvetia.baseUrl";

    private static StubServer running;

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The query, form and JSON-object parameters, by name. */
        public Map<String, String> params() {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(query, params);
            String type = headers.getOrDefault("content-type", "");
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.contains("form-urlencoded") || !body.isEmpty() && !type.contains("multipart")) {
                parseForm(body, params);
            }
            return params;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
        }
    }

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts the server once (or returns the running one, forgetting its recorded requests and
     * the answers a test set) and points zenvetia.baseUrl at it.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(new File(System.getProperty("stub.server.data", "stubs/server/data")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        running.requests.clear();
        running.answers.clear();
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers path (without the leading slash) with this body instead of its data file. */
    public void answer(String path, String body) {
        answers.put(strip(path), body);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request whose path ends with pathSuffix, or null. */
    public Request lastRequest(String pathSuffix) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathSuffix)) return all.get(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getRawPath());
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, query == null ? "" : query, headers, body);
        requests.add(request);

        int status = 200;
        String answer = answers.get(path);
        if (answer == null) answer = fromDataFile(path, request);
        if (answer == null) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no stub data for " + path + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A data file holds either the answer itself, or {"cases":[{"when":{param:value},"body":...}]}:
     * the first case whose "when" parameters all match the request's (no "when" matches any).
     */
    private String fromDataFile(String path, Request request) throws IOException {
        File file = new File(dataDir, path + ".json");
        if (!file.isFile()) return null;
        JsonElement data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (!data.isJsonObject() || !data.getAsJsonObject().has("cases")) return data.toString();
        Map<String, String> params = request.params();
        for (JsonElement c : data.getAsJsonObject().getAsJsonArray("cases")) {
            JsonObject when = c.getAsJsonObject().getAsJsonObject("when");
            boolean matches = true;
            if (when != null) {
                for (Map.Entry<String, JsonElement> e : when.entrySet()) {
                    matches &= e.getValue().getAsString().equals(params.get(e.getKey()));
                }
            }
            if (matches) return c.getAsJsonObject().get("body").toString();
        }
        return null;
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
