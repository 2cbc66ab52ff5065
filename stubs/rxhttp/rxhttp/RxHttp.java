// Stand-in for the RxHttp library's request chains (rxhttp.RxHttp): the members the app calls, doing
// real HTTP with OkHttp on RxJava 2's io scheduler; bare bodies are read with Gson, enveloped ones
// handed on to the app's own com.garnelor.ahb.net.ResponseParser.
package rxhttp;

import com.garnelor.ahb.common.Url;
import com.garnelor.ahb.net.PageList;
import com.garnelor.ahb.net.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: a GET with query parameters, a form POST (multipart once a file is added), a JSON
 * object POST or a JSON array POST. Relative paths resolve against Url.baseUrl (or Url.garnelorUrl
 * after setDomainToGarnelorIfAbsent) when the request runs, not when it is built.
 */
public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static Consumer<RxHttp> onRequest;

    private final String kind;
    private final String path;
    private boolean garnelor;
    private final List<String[]> query = new ArrayList<>();
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private final JsonArray array = new JsonArray();
    private final Headers.Builder headers = new Headers.Builder();

    private RxHttp(String kind, String path, Object... args) {
        this.kind = kind;
        this.path = args.length > 0 ? String.format(path, args) : path;
    }

    /** Called on every request just before it is sent, e.g. to add headers. */
    public static void setOnRequest(Consumer<RxHttp> hook) {
        onRequest = hook;
    }

    public static RxHttp get(String url, Object... args) {
        return new RxHttp("get", url, args);
    }

    public static RxHttp postForm(String url, Object... args) {
        return new RxHttp("form", url, args);
    }

    public static RxHttp postJson(String url, Object... args) {
        return new RxHttp("json", url, args);
    }

    public static RxHttp postJsonArray(String url, Object... args) {
        return new RxHttp("array", url, args);
    }

    /** A query parameter for a GET, else a form field or JSON member. */
    public RxHttp add(String key, Object value) {
        if (kind.equals("get")) {
            return addQuery(key, value);
        }
        fields.put(key, value);
        return this;
    }

    /** The members of a JSON object body. */
    public RxHttp addAll(JsonObject object) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : object.entrySet()) {
            fields.put(e.getKey(), e.getValue());
        }
        return this;
    }

    /** The elements of a JSON array body, given as JSON text. */
    public RxHttp addAll(String jsonArray) {
        array.addAll(JsonParser.parseString(jsonArray).getAsJsonArray());
        return this;
    }

    public RxHttp addQuery(String key, Object value) {
        query.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    /** One query parameter key=value for each value. */
    public RxHttp addAllQuery(String key, List<?> values) {
        for (Object v : values) {
            addQuery(key, v);
        }
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public RxHttp addFile(String key, String path) {
        return addFile(key, new File(path));
    }

    public RxHttp addFile(String key, List<File> list) {
        for (File f : list) {
            addFile(key, f);
        }
        return this;
    }

    /** Adds a header; a null value is left out. */
    public RxHttp addHeader(String key, String value) {
        if (value != null) {
            // The value replaces any header already set under the key, where RxHttp's own
            // addHeader appends another value under the same key.
            headers.set(key, value);
        }
        return this;
    }

    public RxHttp setDomainToGarnelorIfAbsent() {
        garnelor = true;
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return run(() -> GSON.fromJson(body(), type));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        return run(() -> GSON.fromJson(body(), TypeToken.getParameterized(List.class, type).getType()));
    }

    public Observable<String> asString() {
        return run(this::body);
    }

    public Observable<Integer> asInteger() {
        return asClass(Integer.class);
    }

    public Observable<Headers> asHeaders() {
        return run(() -> {
            try (okhttp3.Response r = execute()) {
                return r.headers();
            }
        });
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return parse(type);
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return parse(TypeToken.getParameterized(List.class, type).getType());
    }

    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        return parse(TypeToken.getParameterized(PageList.class, type).getType());
    }

    private <T> Observable<T> parse(Type type) {
        return run(() -> new ResponseParser<T>(type).onParse(body()));
    }

    private static <T> Observable<T> run(Callable<T> call) {
        return Observable.fromCallable(call).subscribeOn(Schedulers.io());
    }

    private String body() throws Exception {
        try (okhttp3.Response r = execute()) {
            return r.body().string();
        }
    }

    private okhttp3.Response execute() throws Exception {
        if (onRequest != null) {
            onRequest.accept(this);
        }
        String base = garnelor ? Url.garnelorUrl : Url.baseUrl;
        HttpUrl.Builder url = HttpUrl.get(path.startsWith("http") ? path : base + path).newBuilder();
        for (String[] q : query) {
            url.addQueryParameter(q[0], q[1]);
        }
        Request.Builder request = new Request.Builder().url(url.build()).headers(headers.build());
        if (!kind.equals("get")) {
            request.post(requestBody());
        }
        okhttp3.Response r = CLIENT.newCall(request.build()).execute();
        if (!r.isSuccessful()) {
            r.close();
            // A non-2xx answer fails the Observable with a plain IOException that holds only the
            // code and message, unlike RxHttp, which throws its HttpStatusCodeException.
            throw new IOException("HTTP " + r.code() + " " + r.message());
        }
        return r;
    }

    private RequestBody requestBody() {
        if (kind.equals("array")) {
            return RequestBody.create(JSON, array.toString());
        }
        if (kind.equals("json")) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                o.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            }
            return RequestBody.create(JSON, o.toString());
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            form.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        for (Object[] f : files) {
            File file = (File) f[1];
            form.addFormDataPart((String) f[0], file.getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        return form.build();
    }
}
