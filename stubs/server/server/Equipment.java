// Stand-in for the app's servers: the equipment a scanned code names, looked up by its serial
// number, with the customer (projectId) that owns it. Seed section "home".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Equipment {
    /** Equipment records (entity/EquipmentInfo's fields): id, serialNumber, deviceName, projectId, ... */
    public final List<JsonObject> equipment = new ArrayList<>();

    Equipment(StubServer s) {
        for (JsonElement e : s.store.section("home").getAsJsonArray("equipment")) {
            equipment.add(e.getAsJsonObject());
        }
        s.api("GET", "/api/equipment/info", r -> {
            // entity/Equipment: an unknown serial answers empty information (no id).
            JsonObject o = new JsonObject();
            o.add("equipmentInformation", new JsonObject());
            for (JsonObject e : equipment) {
                if (e.get("serialNumber").getAsString().equals(r.param("serialNum"))) {
                    o.add("equipmentInformation", e);
                }
            }
            return o;
        });
    }
}
