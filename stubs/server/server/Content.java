// Stand-in for the app's servers: the content the first screen asks for before any login (the
// app version, the live and banner items, the clinic Q&A list). Seed section "content".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Content {
    /** The version the server offers (entity/Version's fields); null: none, the check fails. */
    public JsonObject version;
    /** Live items (entity/LiveItem): remark "banner" or "live", enableFlag "Y" or "N". */
    public final List<JsonObject> live = new ArrayList<>();
    /** Clinic Q&A items (entity/ClinicItem). */
    public final List<JsonObject> hot = new ArrayList<>();

    Content(StubServer s) {
        JsonObject c = s.store.section("content");
        version = c.getAsJsonObject("version");
        for (JsonElement e : c.getAsJsonArray("live")) {
            live.add(e.getAsJsonObject());
        }
        for (JsonElement e : c.getAsJsonArray("hot")) {
            hot.add(e.getAsJsonObject());
        }
        StubServer.Handler current = r -> {
            if (version == null) {
                throw new StubServer.Fail("暂无版本信息");
            }
            return version;
        };
        s.pub("GET", "/api/app/version", current);
        s.pub("GET", "/system/app/version", current);
        s.pub("GET", "/api/live/list", r -> live);
        s.pub("GET", "/api/clinic/hot", this::hot);
        s.pub("GET", "/system/clinic/hot", this::hot);
    }

    /** The items of the given status and shared flag whose title holds the keyword, paged. */
    private Object hot(Req r) {
        String keyword = r.param("keyword");
        int status = r.intParam("status", -1), shared = r.intParam("shared", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : hot) {
            if ((status < 0 || o.get("status").getAsInt() == status)
                    && (shared < 0 || o.get("shared").getAsInt() == shared)
                    && (keyword == null || o.get("title").getAsString().contains(keyword))) {
                l.add(o);
            }
        }
        if (r.intParam("orderByWeight", 0) == 1) {
            l.sort(Comparator.comparingInt((JsonObject o) -> o.get("weight").getAsInt()).reversed());
        }
        return r.page(l);
    }
}
