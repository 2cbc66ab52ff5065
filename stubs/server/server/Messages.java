// Stand-in for the app's servers: the message centre's tabs (expert, emergency, notic) with their
// unread counts, and each user's inbox, both with read flags. Seed section "messages".
package server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Messages {
    /** A message of a tab (entity/MessageItem) or of the inbox (entity/MessageBean). */
    public static class Message {
        public String id, userId, type, title, msgModel, content, createdTime;
        public boolean read;
    }

    /** The tab messages (type expert, emergency or notic) and the inbox messages, newest first. */
    public final List<Message> messages, inbox;

    Messages(StubServer s) {
        JsonObject m = s.store.section("messages");
        messages = StubServer.GSON.fromJson(m.get("messages"), new TypeToken<List<Message>>() { }.getType());
        inbox = StubServer.GSON.fromJson(m.get("inbox"), new TypeToken<List<Message>>() { }.getType());
        s.api("GET", "/api/messages/read-all/%s", r -> {
            for (Message x : mine(messages, r, r.params.get(0), null)) {
                x.read = true;
            }
            return true;
        });
        s.api("GET", "/api/messages/%s/%s/%s", r -> Req.page(mine(messages, r, r.params.get(0), null),
                Integer.parseInt(r.params.get(1)) - 1, Integer.parseInt(r.params.get(2))));
        s.api("GET", "/api/message/unread-count", r -> {
            JsonObject o = new JsonObject();
            for (String type : new String[]{"expert", "emergency", "notic"}) {
                o.addProperty(type, String.valueOf(mine(messages, r, type, false).size()));
            }
            return o;
        });
        s.api("POST", "/api/message/read", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.param("ids")).split(","));
            int n = 0;
            for (Message x : mine(inbox, r, null, null)) {
                if (ids.contains(x.id)) {
                    x.read = "1".equals(r.param("isRead"));
                    n++;
                }
            }
            return n;
        });
        s.api("GET", "/api/message/%s", r -> {
            for (Message x : mine(inbox, r, null, null)) {
                if (x.id.equals(r.params.get(0))) {
                    return x;
                }
            }
            throw new StubServer.Fail("消息不存在");
        });
        s.api("GET", "/api/inbox/%s/%s", r -> {
            String flag = r.param("readFlag"), model = r.param("msgModel");
            List<Message> l = new ArrayList<>();
            for (Message x : mine(inbox, r, null, flag == null || flag.isEmpty() ? null : "1".equals(flag))) {
                if (model == null || model.isEmpty() || model.equals(x.msgModel)) {
                    l.add(x);
                }
            }
            return Req.page(l, Integer.parseInt(r.params.get(0)) - 1, Integer.parseInt(r.params.get(1)));
        });
    }

    /** The caller's messages of the type (any if null) and read flag (any if null). */
    private static List<Message> mine(List<Message> all, Req r, String type, Boolean read) {
        List<Message> l = new ArrayList<>();
        for (Message x : all) {
            if (x.userId.equals(r.session.userId) && (type == null || type.equals(x.type))
                    && (read == null || read == x.read)) {
                l.add(x);
            }
        }
        return l;
    }
}
