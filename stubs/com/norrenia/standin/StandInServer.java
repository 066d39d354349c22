/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback
 * (JDK com.sun.net.httpserver) serving the endpoints the app calls, over an in-memory
 * store seeded from the JSON files in stubs/data. Tests and the start command start it
 * in-process; it points the app at itself through the system property norrenia.api.base.
 * It also serves the placeholder pictures of stubs/data/images (GET /images/NAME), which the data
 * files name as {api_base}images/NAME: the store reads {api_base} as that same address.
 */
package com.norrenia.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One endpoint's work: what it returns is sent as JSON, or as a PNG when it is a byte[]. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused request: sent with its HTTP status and a {"code", "message"} body. */
    public static class Refusal extends RuntimeException {
        final int status;
        final int code;

        public Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: its path parameters, query, JSON body and bearer token. */
    public static final class Call {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonElement body;
        public final String token;
        /** The request body as sent (for uploads). */
        public byte[] raw;

        Call(String method, JsonElement body, String token) {
            this.method = method;
            this.body = body;
            this.token = token;
        }

        public long pathLong(String name) {
            return Long.parseLong(path.get(name));
        }

        public int queryInt(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** The signed-in user that the token names, from users.json; refused with 401 otherwise. */
        public JsonObject user() {
            for (JsonElement user : store.data("users").getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("token").getAsString().equals(token)) {
                    return user.getAsJsonObject();
                }
            }
            throw new Refusal(401, 401, "请先登录");
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    private static StandInServer running;
    static StandInStore store;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();

    /**
     * Starts the server once per process (on a free loopback port), seeded from stubs/data, and
     * points the app at it. Returns its base URL.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandInServer();
                // the data's pictures are named at the address the app is pointed at (below)
                store = new StandInStore(new File(System.getProperty("norrenia.standin.data", "stubs/data")),
                        System.getProperty("norrenia.standin.base", running.baseUrl()));
                TmsRoutes.register(running);
                WebRoutes.register(running);
                LiveShopRoutes.register(running);
                CoinRoutes.register(running);
                UserRoutes.register(running);
                MultiMediaRoutes.register(running);
                AskPolicyRoutes.register(running);
                CmsRoutes.register(running);
                running.http.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Robolectric loads this class again in each sandbox of the process: the app keeps to the
            // first server, so a test in another sandbox doesn't move the other tests' app away.
            if (System.getProperty("norrenia.standin.base") == null) {
                System.setProperty("norrenia.standin.base", running.baseUrl());
                System.setProperty("norrenia.api.base", running.baseUrl());
            }
        }
        return running.baseUrl();
    }

    /** The store the endpoints work on. */
    public static StandInStore store() {
        return store;
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        route("GET", "/images/{name}", call -> store.image(call.path.get("name")));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(exchange);
        } catch (Refusal refusal) {
            status = refusal.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", refusal.code);
            error.addProperty("message", refusal.getMessage());
            result = error;
        }
        boolean image = result instanceof byte[];
        byte[] bytes = image ? (byte[]) result : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                byte[] raw = exchange.getRequestBody().readAllBytes();
                JsonElement body;
                try (Reader reader = new InputStreamReader(new ByteArrayInputStream(raw), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(reader);
                } catch (RuntimeException notJson) {
                    body = null;
                }
                Call call = new Call(method, body, auth == null ? null : auth.replaceFirst("^Bearer ", ""));
                call.raw = raw;
                for (int i = 0; i < route.names.size(); i++) {
                    call.path.put(route.names.get(i), m.group(i + 1));
                }
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        String[] kv = pair.split("=", 2);
                        call.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    }
                }
                synchronized (store) {
                    return route.handler.handle(call);
                }
            }
        }
        throw new Refusal(404, 404, "no endpoint " + method + " " + path);
    }
}
