package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend server: a small HTTP server on loopback that holds its state in
 * memory and answers, in the {code, info, data} envelope, only the endpoints the app's jobs call.
 * The app reaches it as an HTTP proxy (http.proxyHost/http.proxyPort), so the API host names need
 * no lookup. Routes are keyed by the host's first label and the path, e.g. "user/login.php".
 */
public class Backend {
    public interface Route {
        Object handle(Request request);
    }

    /**
     * Thrown by a route to answer with a code other than 0.
     */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    public static class Request {
        public String method;
        public String key;
        public String userid;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;

        public String param(String name) {
            return params.get(name);
        }
    }

    public static final Gson GSON = new Gson();

    public final HttpServer server;
    public final Map<String, Route> routes = new HashMap<>();
    /** Routes that answer without a session. */
    public final Map<String, Route> openRoutes = new HashMap<>();
    /** Every request served, newest last. */
    public final java.util.List<Request> requests = new java.util.ArrayList<>();

    public final Map<String, JsonObject> users = new HashMap<>();
    public final Map<String, String> passwords = new HashMap<>();
    /** The token currently valid for each user. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Every token ever issued, with its user; an old one still logs in again through quick login. */
    public final Map<String, String> issued = new HashMap<>();

    public final MineRoutes mine;
    public final ShopRoutes shop;
    public final FriendRoutes friend;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        openRoutes.put("user/login.php", this::login);
        openRoutes.put("user/quicklogin.php", this::quickLogin);
        routes.put("user/viewinfo.php", r -> user(r.param("userid")));
        mine = new MineRoutes(this);
        shop = new ShopRoutes(this);
        friend = new FriendRoutes(this);
    }

    /**
     * Starts the server and points the JVM's http proxy at it.
     */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject addUser(String userid, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        users.put(userid, user);
        passwords.put(userid, password);
        return user;
    }

    public JsonObject user(String userid) {
        JsonObject user = users.get(userid);
        if (user == null) {
            throw new Failure(404, "用户不存在");
        }
        return user;
    }

    /**
     * Ends the user's current token, as the server does when a session times out.
     */
    public void expireToken(String userid) {
        tokens.remove(userid);
    }

    private Object login(Request r) {
        String userid = r.param("userid");
        String password = passwords.get(userid);
        if (password == null || !password.equals(r.param("password"))) {
            throw new Failure(1, "账号或密码错误");
        }
        return session(userid);
    }

    private Object quickLogin(Request r) {
        String userid = issued.get(r.param("logintoken"));
        if (userid == null) {
            throw new Failure(1, "请重新登录");
        }
        return session(userid);
    }

    private JsonObject session(String userid) {
        String token = UUID.randomUUID().toString();
        tokens.put(userid, token);
        issued.put(token, userid);
        JsonObject session = new JsonObject();
        session.addProperty("userid", userid);
        session.addProperty("token", token);
        return session;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        host = host.replaceAll(":\\d+$", "");
        String sub = host.equals("service.example") ? "" : host.substring(0, host.indexOf('.'));
        request.method = exchange.getRequestMethod();
        request.key = sub + exchange.getRequestURI().getPath();
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toUpperCase(), h.getValue().get(0));
        }
        request.body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        synchronized (this) {
            requests.add(request);
            Route route = openRoutes.get(request.key);
            if (route == null) {
                route = routes.get(request.key);
                String uid = request.headers.get("UID");
                String token = request.headers.get("TOKEN");
                if (route != null && (uid == null || token == null || !token.equals(tokens.get(uid)))) {
                    route = null;
                    reply.addProperty("code", 301);
                    reply.addProperty("info", "登录已过期");
                }
                request.userid = uid;
            }
            if (route != null) {
                try {
                    Object data = route.handle(request);
                    reply.addProperty("code", 0);
                    reply.addProperty("info", "");
                    reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (Failure failure) {
                    reply.addProperty("code", failure.code);
                    reply.addProperty("info", failure.getMessage());
                }
            } else if (!reply.has("code")) {
                status = 404;
            }
        }
        byte[] out = status == 404 ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
