// Stand-in for the app's servers (the Api, SystemUrl and SmartUrl path families): an in-memory
// HTTP server on 127.0.0.1, seeded from stubs/server/seed.json.
//
// How an area registers itself: write one class per area (like Accounts) whose constructor takes
// this StubServer, reads its own top-level section of the seed with store.section("name"), keeps
// its data in its own public fields and registers its handlers with api(...) (envelope, token
// needed), pub(...) (envelope, no token) or bare(...) (SmartUrl: bare JSON, token needed); then
// add one line for it in start() below. Paths are the literal ones of common/Api, SystemUrl and
// SmartUrl: "%s" matches one path segment, a path ending in "/" matches what is appended to it;
// both come to the handler as r.params. A handler reads the request through Req (param, obj,
// files; r.session is the caller's user, r.customerId() the customer a "ctoken" names), returns
// the data (any object, turned into JSON with Gson) or throws Fail. Another area's data:
// store.area(Accounts.class); tests reach every area's data the same way.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The running server: its base URL, its store, and the router (method + path) every area adds
 * its handlers to.
 */
public class StubServer {
    static final Gson GSON = new Gson();
    /** The envelope code of a request whose token is missing or unknown: the app logs in again. */
    private static final int REFUSED = 401;

    public final Store store;
    public final String baseUrl;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /**
     * A refusal: the envelope's non-zero code and msg. A bare path answers {code, msg} with the
     * code as HTTP status (400 for a code below 400).
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    private static class Route {
        String method;
        String[] parts;
        boolean prefix, envelope, open;
        Handler handler;
    }

    private StubServer(int port) throws IOException {
        store = new Store(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port), freshly seeded. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        // The areas, in this order (a later one may use an earlier one's data): one line each.
        s.store.add(new Content(s));
        s.store.add(new Accounts(s));
        s.store.add(new Uploads(s));
        s.store.add(new Plant(s));
        s.store.add(new Messages(s));
        s.store.add(new Equipment(s));
        s.store.add(new Inspection(s));
        // A further area adds its line here.
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs on the port given as the first argument (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + s.baseUrl);
    }

    /** An Api/SystemUrl path that needs a valid user token; the result is the envelope's data. */
    void api(String method, String path, Handler h) {
        route(method, path, true, false, h);
    }

    /** An Api/SystemUrl path the app calls before login (no token needed). */
    void pub(String method, String path, Handler h) {
        route(method, path, true, true, h);
    }

    /** A SmartUrl path that needs a valid user token; the result is the bare body. */
    void bare(String method, String path, Handler h) {
        route(method, path, false, false, h);
    }

    /** Any route; a bare handler may return a byte[] to answer raw bytes. */
    void route(String method, String path, boolean envelope, boolean open, Handler h) {
        Route r = new Route();
        r.method = method;
        r.prefix = path.endsWith("/");
        r.parts = path.substring(1).split("/");
        r.envelope = envelope;
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    /** The named members of an object as Gson turns it into JSON (null ones as JSON null). */
    static JsonObject fields(Object from, String... names) {
        JsonObject all = GSON.toJsonTree(from).getAsJsonObject(), o = new JsonObject();
        for (String name : names) {
            o.add(name, all.get(name));
        }
        return o;
    }

    private static List<String> match(Route r, String[] p) {
        if (p.length < r.parts.length || (!r.prefix && p.length != r.parts.length)) {
            return null;
        }
        List<String> params = new ArrayList<>();
        for (int i = 0; i < r.parts.length; i++) {
            if (r.parts[i].equals("%s")) {
                params.add(p[i]);
            } else if (!r.parts[i].equals(p[i])) {
                return null;
            }
        }
        params.addAll(Arrays.asList(p).subList(r.parts.length, p.length));
        return params;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] p = path.substring(1).split("/");
            for (Route route : routes) {
                List<String> params = route.method.equals(ex.getRequestMethod()) ? match(route, p) : null;
                if (params != null) {
                    answer(ex, route, new Req(ex, store, path, params));
                    return;
                }
            }
            send(ex, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route route, Req r) throws Exception {
        Object data;
        int code = 0;
        String msg = "success";
        synchronized (store) {
            try {
                if (!route.open && r.session == null) {
                    throw new Fail(REFUSED, "登录已过期，请重新登录");
                }
                data = route.handler.handle(r);
            } catch (Fail f) {
                data = null;
                code = f.code;
                msg = f.getMessage();
            }
        }
        if (data instanceof byte[]) {
            String type = URLConnection.guessContentTypeFromName(r.path);
            send(ex, 200, type == null ? "application/octet-stream" : type, (byte[]) data);
            return;
        }
        JsonObject o = new JsonObject();
        if (route.envelope || code != 0) {
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            o.add("data", GSON.toJsonTree(data));
        }
        String body = route.envelope || code != 0 ? o.toString() : GSON.toJson(data);
        int status = route.envelope || code == 0 ? 200 : code >= 400 ? code : 400;
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
