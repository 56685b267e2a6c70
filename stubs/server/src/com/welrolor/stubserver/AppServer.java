/*
 * STAND-IN of the app's server, for tests and the start command only; it is not part of the app.
 * A small HTTP server on the loopback interface (the JDK's com.sun.net.httpserver, Gson for JSON)
 * that keeps its data in memory, seeded from stubs/server/seed.json, and serves the paths the
 * app's Retrofit services post to. The app finds it through the system property
 * welrolor.server.url (ServerUrlConfig.getServerUrl()).
 */
package com.welrolor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: a table of handlers (path -> handler) over one {@link Data} store. Each area of
 * the app registers its endpoints in {@link #registerAll} (one class per area, e.g.
 * {@link AccountHandlers}, {@link MainHandlers}) and adds its seed rows to seed.json.
 *
 * <p>In tests: {@code AppServer server = AppServer.start(0);} then
 * {@code System.setProperty(AppServer.URL_PROPERTY, server.getUrl());} (or
 * {@code server.pointAppHere()}), and {@code server.stop()} at the end.
 * By hand: {@code java -cp gson.jar:classes com.welrolor.stubserver.AppServer [port] [seed.json]}.
 */
public final class AppServer {

    /** The app's setting naming the server address (read by ServerUrlConfig.getServerUrl()). */
    public static final String URL_PROPERTY = "welrolor.server.url";
    /** Optional system property naming another seed file. */
    public static final String SEED_PROPERTY = "welrolor.server.seed";

    /** One endpoint: reads the request, works on the data, returns the JSON reply. */
    public interface Handler {
        JsonElement handle(Request request, Data data);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new TreeMap<>();
    /** Raw HTTP handlers of every path under a prefix (the object store's "/bucket/"). */
    private final Map<String, HttpHandler> prefixRoutes = new TreeMap<>();
    private final Data data;
    private HttpServer http;
    private ExecutorService executor;

    private AppServer(Data data) {
        this.data = data;
        registerAll();
    }

    /** The handler table; every area adds its own line here. */
    private void registerAll() {
        AccountHandlers.register(this);
        MainHandlers.register(this);
        TaskHandlers.register(this);
        OpenAccountHandlers.register(this);
        CustomerHandlers.register(this);
        ClueHandlers.register(this);
        OssHandlers.register(this);
        PushHandlers.register(this);
        RecordHandlers.register(this);
        FitnessHandlers.register(this);
        CallingHandlers.register(this);
        SettingHandlers.register(this);
        PhoneWindowHandlers.register(this);
        CallTaskHandlers.register(this);
        ScheduleHandlers.register(this);
        TargetHandlers.register(this);
        BHandlers.register(this);
    }

    /** Adds (or replaces) the handler of one path, e.g. "/loginByMobile". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds a raw handler of every path under a prefix, e.g. "/bucket/" (replies are its own). */
    public void routePrefix(String prefix, HttpHandler handler) {
        prefixRoutes.put(prefix, handler);
    }

    /** Starts on the loopback interface, port 0 = any free port, with the default seed file. */
    public static AppServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    /** Starts on the loopback interface with the given seed file. */
    public static AppServer start(int port, Path seed) throws IOException {
        JsonObject seedJson;
        try (InputStream in = Files.newInputStream(seed)) {
            seedJson = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        AppServer server = new AppServer(new Data(seedJson));
        server.listen(port);
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        prefixRoutes.forEach(http::createContext);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "app-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:43210/" */
    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    /**
     * Sets the app's server setting (system property welrolor.server.url) to this server, and the
     * object-store settings (welrolor.oss.*) to its object store (OssHandlers).
     */
    public AppServer pointAppHere() {
        System.setProperty(URL_PROPERTY, getUrl());
        System.setProperty("welrolor.oss.endpoint", getUrl());
        System.setProperty("welrolor.oss.accessKeyId", OssHandlers.ACCESS_KEY_ID);
        System.setProperty("welrolor.oss.accessKeySecret", OssHandlers.ACCESS_KEY_SECRET);
        return this;
    }

    /** The in-memory data, for tests that want to look at what the app saved. */
    public Data getData() {
        return data;
    }

    /** The last SMS code "sent" to a phone (forgotten password), or null. */
    public String lastSmsCode(String phone) {
        synchronized (data) {
            return data.smsCode(phone);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path);
            if (handler == null) {
                reply(exchange, 404, Replies.fail("no such path: " + path));
                return;
            }
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())
                    && !"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                reply(exchange, 405, Replies.fail("method not allowed"));
                return;
            }
            Request request = Request.read(exchange);
            JsonElement result;
            synchronized (data) {
                result = handler.handle(request, data);
            }
            reply(exchange, 200, result);
        } catch (RuntimeException e) {
            reply(exchange, 500, Replies.fail("server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The seed file: -Dwelrolor.server.seed, else stubs/server/seed.json or seed.json here. */
    static Path findSeed() throws IOException {
        String named = System.getProperty(SEED_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return Paths.get(named);
        }
        for (String candidate : new String[]{"stubs/server/seed.json", "seed.json", "../seed.json"}) {
            Path p = Paths.get(candidate);
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        throw new IOException("seed.json not found (set -D" + SEED_PROPERTY + "=path)");
    }

    /** Manual run: [port] [seed file]; prints the address and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("App server stand-in listening on " + server.getUrl());
        System.out.println("Point the app at it with -D" + URL_PROPERTY + "=" + server.getUrl());
        Thread.currentThread().join();
    }
}
