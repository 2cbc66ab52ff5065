// Stand-in for the app's servers: uploaded files, kept in memory and served back by their URL
// (GET /files/<n>/<name>, no token needed, as an image loader asks).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Uploads {
    /** The stored files by their path after /files/ ("<n>/<name>"). */
    public final Map<String, Req.Part> files = new LinkedHashMap<>();

    Uploads(StubServer s) {
        s.api("POST", "/api/file/batch-upload", r -> store(r, "filePics"));
        s.api("POST", "/system/file/batch-upload", r -> store(r, "filePics"));
        s.api("POST", "/system/file/upload", r -> {
            List<String> urls = store(r, "filePic");
            return urls.isEmpty() ? null : urls.get(0);
        });
        s.route("GET", "/files/", false, true, r -> {
            Req.Part p = files.get(String.join("/", r.params));
            if (p == null) {
                throw new StubServer.Fail(404, "No such file");
            }
            return p.data;
        });
    }

    /** Stores the files of the field and answers their URLs. */
    private List<String> store(Req r, String field) {
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.files(field)) {
            String key = (files.size() + 1) + "/" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(key, p);
            urls.add(r.base() + "/files/" + key);
        }
        return urls;
    }
}
