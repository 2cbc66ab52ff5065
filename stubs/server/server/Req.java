// Stand-in for the app's servers: one request as a handler reads it (path parameters, query,
// JSON / form / multipart body, the caller's tokens).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    /** An uploaded file of a multipart body. */
    public static class Part {
        final String field, filename;
        public final byte[] data;

        Part(String field, String filename, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.data = data;
        }
    }

    final String path;
    /** The "%s" segments of the route, then the segments appended to a prefix route. */
    final List<String> params;
    /** The session of the "token" header, or null. */
    final Store.Session session;
    private final HttpExchange ex;
    private final Store store;
    private final Map<String, String> fields = new HashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonElement json;

    Req(HttpExchange ex, Store store, String path, List<String> params) throws IOException {
        this.ex = ex;
        this.store = store;
        this.path = path;
        this.params = params;
        session = store.tokens.get(header("token"));
        decode(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(header("Content-Type"));
        if (type.startsWith("application/json")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The value of a query parameter, form field or JSON body member; null when absent. */
    String param(String name) {
        if (fields.containsKey(name)) {
            return fields.get(name);
        }
        JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int intParam(String name, int absent) {
        String v = param(name);
        return v == null || v.isEmpty() ? absent : Integer.parseInt(v);
    }

    /** The JSON body (object or array), or null. */
    JsonElement json() {
        return json;
    }

    /** The JSON body's object member, or null. */
    JsonObject obj(String name) {
        JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(name) : null;
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The files uploaded under a multipart field. */
    List<Part> files(String field) {
        List<Part> l = new ArrayList<>();
        for (Part p : parts) {
            if (p.field.equals(field)) {
                l.add(p);
            }
        }
        return l;
    }

    /** This server's address as the caller reached it, for URLs handed back. */
    String base() {
        return "http://" + header("Host");
    }

    /** The customer asked about: that of a valid "ctoken" header, else that of the user's token. */
    String customerId() {
        Store.Session c = store.ctokens.get(header("ctoken"));
        return c != null ? c.customerId : session != null ? session.customerId : null;
    }

    /** The page pageIndex (from 1) of pageSize items (default 10), as PageList reads it: {list, total}. */
    JsonObject page(List<?> all) {
        return page(all, intParam("pageIndex", 1) - 1, intParam("pageSize", 10));
    }

    /** The page index (from 0) of size items: {list, total}. */
    static JsonObject page(List<?> all, int index, int size) {
        int from = Math.min(index * size, all.size());
        JsonObject o = new JsonObject();
        o.add("list", StubServer.GSON.toJsonTree(all.subList(from, Math.min(from + size, all.size()))));
        o.addProperty("total", all.size());
        return o;
    }

    private void decode(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            // A repeated key (ids=1&ids=2) reads as its values joined by commas.
            fields.merge(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"), (a, b) -> a + "," + b);
        }
    }

    // Bytes map one to one onto ISO-8859-1 characters, so the body is split as text and each
    // part's bytes are got back unchanged.
    private void multipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : s.split(Pattern.quote("--" + boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = chunk.substring(0, h);
            byte[] data = chunk.substring(h + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                parts.add(new Part(name, filename, data));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }
}
