package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's school server, which cannot be had. It answers the /api2/ endpoints that
 * the app calls (URLs.java), each reply computed from the request and its store (seeded from the
 * JSON files in stubs/server/data), and serves the files it stores under /files/.
 * Endpoints live in classes of this package named *Api that implement {@link Api}; they are found
 * at start. Run: SchoolServer.main (port from stubs/server/server.properties) or start(port).
 */
public class SchoolServer {

    /** One group of endpoints. */
    public interface Api {
        void register(SchoolServer server);
    }

    /** One endpoint: returns the reply object (serialised with gson). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    public final File filesDir;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    private SchoolServer(int port, File dataDir, File filesDir) throws IOException {
        this.store = new Store(dataDir);
        this.filesDir = filesDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        for (Api api : findApis()) {
            api.register(this);
        }
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with a fresh copy of the seed data. */
    public static SchoolServer start(int port) throws IOException {
        File root = new File(System.getProperty("stubserver.dir", "stubs/server"));
        File files = Files.createTempDirectory("stubserver-files").toFile();
        for (File f : listFiles(new File(root, "files"))) {
            Files.copy(f.toPath(), new File(files, f.getName()).toPath());
        }
        SchoolServer server = new SchoolServer(port, new File(root, "data"), files);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.dir", "stubs/server") + "/server.properties")) {
            settings.load(in);
        }
        SchoolServer server = start(Integer.parseInt(settings.getProperty("port")));
        System.out.println("school server stand-in on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value the app's R.string.server holds. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** A server-relative address ("/files/…") made absolute; any other is returned as it is. */
    public String absolute(String url) {
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint at /api2/name that needs a valid login. */
    public void route(String name, Handler handler) {
        routes.put("/api2/" + name, handler);
    }

    /** Registers an endpoint at /api2/name that answers without a login. */
    public void openRoute(String name, Handler handler) {
        route(name, handler);
        open.put("/api2/" + name, true);
    }

    /** {"code":0,"msg":"success","data":data}, as the app's CallbackBaseResponse reads it. */
    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File f = new File(filesDir, new File(path.substring(7)).getName());
                if (!f.isFile() && f.getName().matches(".+_\\d+x\\d+\\.jpg")) {
                    // the image service's sized copy ("<url>_400x800.jpg"): the stored image itself
                    f = new File(filesDir, f.getName().replaceAll("_\\d+x\\d+\\.jpg$", ""));
                }
                if (!f.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, exchange);
            Object reply;
            if (!open.containsKey(path) && call.login() == null) {
                reply = call.loginFailure();
            } else {
                synchronized (store) {
                    reply = handler.handle(call);
                }
            }
            String json = reply instanceof String ? (String) reply : GSON.toJson(reply);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type.startsWith("text/") ? type + "; charset=utf-8" : type;
    }

    private static File[] listFiles(File dir) {
        File[] files = dir.listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    /** Every class of this package whose name ends in "Api". */
    private static java.util.List<Api> findApis() {
        java.util.List<Api> apis = new java.util.ArrayList<>();
        URL here = SchoolServer.class.getResource("SchoolServer.class");
        File dir = new File(here.getPath()).getParentFile();
        String[] names = dir.list((d, n) -> n.endsWith("Api.class"));
        java.util.Arrays.sort(names);
        for (String name : names) {
            try {
                Class<?> c = Class.forName("stubserver." + name.substring(0, name.length() - 6));
                if (Api.class.isAssignableFrom(c) && !c.isInterface()) {
                    apis.add((Api) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return apis;
    }
}
