// Stand-in for the app's backend: a small HTTP server on loopback (JDK com.sun.net.httpserver) that
// answers the app's Retrofit calls from data it keeps in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts the backend stand-in on a loopback port. Each server gets a fresh {@link Store} and a new
 * instance of every module named in {@link #MODULES}; all endpoints live under "/api/", so the base
 * URL handed to the app's Retrofit is "http://127.0.0.1:PORT/api/".
 * <p>
 * The app sends its login token as "Authorization: Bearer TOKEN" (a bare token is taken too).
 * Answers are the ResponseBean envelope {"code","msg","data"} with HTTP 200; code 200 is success,
 * 401 a missing or expired token, 400 a bad request, 404 nothing found, 500 a refusal.
 * <p>
 * From the command line: {@code java -cp CLASSPATH server.StubServer [port]}.
 */
public final class StubServer {

    /** The system property the app reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    /** The modules every server registers, one class per app module (see {@link Module}). */
    public static final String[] MODULES = {
            "server.files.FilesModule",
            "server.login.LoginModule",
            "server.home.HomeModule",
            "server.version.VersionModule",
            "server.houses.HousesModule",
            "server.community.CommunityModule",
            "server.message.MessageModule",
            "server.complaint.ComplaintModule",
            "server.equipment.EquipmentModule",
            "server.rental.RentalModule",
            "server.dravelor.DravelorModule",
            "server.dalrodor.DalrodorModule",
            "server.housekeeping.HousekeepingModule",
            "server.groupinspection.GroupInspectionModule",
            "server.brirorex.BrirorexModule",
            "server.repair.RepairModule",
            "server.setting.SettingModule",
            "server.neighbor.NeighborModule",
            "server.feature.FeatureModule",
            "server.pay.PayModule",
    };

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    public final Router router = new Router();
    private HttpServer http;
    public String baseUrl;

    /** Starts a server with a fresh seed on a free loopback port and returns its base URL. */
    public static String start() {
        return startServer(0).baseUrl;
    }

    /**
     * Starts a server (a free port when 0), and points the app at it: sets {@link #BASE_URL_PROPERTY}
     * to its base URL, which it returns.
     */
    public static String startForApp() {
        String url = start();
        System.setProperty(BASE_URL_PROPERTY, url);
        return url;
    }

    /** Starts a server on this loopback port (a free one when 0). */
    public static StubServer startServer(int port) {
        StubServer server = new StubServer();
        try {
            server.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
        return server;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = startServer(port);
        System.out.println("Backend stand-in listening: " + server.baseUrl);
        System.out.println("Point the app at it with -D" + BASE_URL_PROPERTY + "=" + server.baseUrl);
    }

    private StubServer() {
        for (String name : MODULES) {
            Module module;
            try {
                module = (Module) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                System.err.println("backend stand-in: module not built, left out: " + name);
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
            module.register(router, store);
        }
    }

    private void listen(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/api/", this::serve);
        http.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/api/";
        store.baseUrl = baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (NumberFormatException e) {
            reply = Reply.fail(Reply.BAD_REQUEST, "参数错误: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(Reply.REFUSED, "服务器错误: " + e);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes
                : GSON.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
        String method = exchange.getRequestMethod();
        Map<String, String> vars = new LinkedHashMap<>();
        Router.Route route = router.find(method, path, vars);
        if (route == null) {
            return Reply.status(router.hasPath(path) ? 405 : 404, Reply.NOT_FOUND, "接口不存在: " + method + " " + path);
        }
        for (Map.Entry<String, String> e : vars.entrySet()) {
            e.setValue(URLDecoder.decode(e.getValue(), "UTF-8"));
        }
        Call call = new Call(method, path, vars, query(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(), read(exchange.getRequestBody()));
        call.session = store.session(token(call.header("Authorization")));
        if (route.needsLogin && call.session == null) {
            return Reply.fail(Reply.UNAUTHORIZED, "登录已过期，请重新登录");
        }
        return route.handler.handle(call);
    }

    /** The token of an Authorization header: "Bearer TOKEN", or the bare token. */
    static String token(String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
