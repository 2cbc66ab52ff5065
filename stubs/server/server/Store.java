// Stand-in for the app's servers: the in-memory store, seeded from the one seed file; each area
// keeps its data in its own class, reached here with area(TheArea.class).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** Who a token stands for: a user, and the customer it acts for. */
    public static class Session {
        public final String userId, customerId;

        Session(String userId, String customerId) {
            this.userId = userId;
            this.customerId = customerId;
        }
    }

    private final JsonObject seed;
    /** User tokens ("token" header) and customer tokens ("ctoken" header). */
    public final Map<String, Session> tokens = new HashMap<>(), ctokens = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    Store(String seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** An area's top-level section of the seed ({} when absent). */
    JsonObject section(String name) {
        JsonObject o = seed.getAsJsonObject(name);
        return o == null ? new JsonObject() : o;
    }

    void add(Object area) {
        areas.put(area.getClass(), area);
    }

    /** The running area of that class, with its data. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** A new user token, as a login hands out. */
    synchronized String newToken(String userId, String customerId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Session(userId, customerId));
        return t;
    }

    /** A new customer token for the user acting for that customer. */
    synchronized String newCustomerToken(String userId, String customerId) {
        String t = "c" + UUID.randomUUID().toString().replace("-", "");
        ctokens.put(t, new Session(userId, customerId));
        return t;
    }
}
