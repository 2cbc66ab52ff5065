// Stand-in for the app's servers: inspection rounds (the SmartUrl paths, bare JSON). Templates of
// areas, equipment and points (OBSERVE or MEASURE, each with its item), the customer's tasks with
// their status, the running task, the results each round hands in, and the record queries that
// count those results. Seed section "inspection".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class Inspection {
    public static final String NOT_START = "NOT_START", PROCESSING = "PROCESSING", END = "END";
    /** START's answer when another task of the customer is still open. */
    public static final int OTHER_TASK_OPEN = 904;
    private static final int DETAIL_PAGE = 10;

    public static class Item {
        public int id;
        public String name, standard, unit;
    }

    public static class Point {
        public int id;
        public String name, type;
        public Item item;
    }

    public static class Equipment {
        public int id;
        public String name;
        public List<Point> points = new ArrayList<>();
    }

    public static class Area {
        public int id;
        public String name;
        public List<Equipment> equipments = new ArrayList<>();
    }

    public static class Template {
        public int id;
        public String name;
        public List<Area> areas = new ArrayList<>();
    }

    /** A task; processStart and userId are those of its running round. */
    public static class Task {
        public int id, templateId;
        public String customerId, start, end, status, processStart, userId;
    }

    /** One point's result, as the app sends it (entity/TaskItem). */
    public static class Result {
        public int id, taskId, pointId, itemId;
        public String value, time, status, remark, type, isReport, equipmentStatus;
        public List<JsonObject> taskResultFiles;
    }

    /** A round handed in (ended or submitted). */
    public static class Record {
        public int id, taskId;
        public String customerId, userId, processStart, processEnd, summary;
        public List<String> inspectFileArray = new ArrayList<>(), dataFileArray = new ArrayList<>();
        public List<Result> results = new ArrayList<>();
    }

    public final List<Template> templates;
    public final List<Task> tasks;
    public final List<Record> records;
    private final Store store;
    private int nextResultId = 1;

    Inspection(StubServer s) {
        store = s.store;
        JsonObject o = store.section("inspection");
        templates = StubServer.GSON.fromJson(o.get("templates"), new TypeToken<List<Template>>() { }.getType());
        tasks = StubServer.GSON.fromJson(o.get("tasks"), new TypeToken<List<Task>>() { }.getType());
        records = StubServer.GSON.fromJson(o.get("records"), new TypeToken<List<Record>>() { }.getType());
        for (Record rec : records) {
            rec.results.forEach(x -> x.id = nextResultId++);
        }
        s.bare("GET", "/smart/tasks", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Task t : tasks) {
                if (t.customerId.equals(r.customerId())) {
                    l.add(taskJson(t));
                }
            }
            return l;
        });
        s.bare("GET", "/smart/task/start/%s", this::start);
        s.bare("GET", "/smart/task/clear/%s", r -> {
            Task t = task(r, Integer.parseInt(r.params.get(0)));
            t.status = NOT_START;
            t.processStart = null;
            t.userId = null;
            return "success";
        });
        s.bare("GET", "/smart/task/unsolved", r -> {
            Task t = open(r.customerId());
            if (t == null) {
                throw new StubServer.Fail(404, "没有未结束的任务");
            }
            return taskJson(t);
        });
        s.bare("POST", "/smart/task/end", r -> {
            Task t = open(r.customerId());
            if (t == null) {
                throw new StubServer.Fail("没有未结束的任务");
            }
            return end(t, r.json().getAsJsonArray(), null, null, null).id;
        });
        s.bare("POST", "/smart/task/submit", r -> {
            Task t = task(r, r.intParam("taskId", 0));
            if (!PROCESSING.equals(t.status)) {
                throw new StubServer.Fail("任务未开始");
            }
            JsonObject b = r.json().getAsJsonObject();
            JsonElement results = b.get("results");
            return end(t, results != null && results.isJsonArray() ? results.getAsJsonArray() : new JsonArray(),
                    r.param("summary"), strings(b.get("inspectFileArray")), strings(b.get("dataFileArray"))).id;
        });
        s.bare("GET", "/smart/templates/%s", r -> {
            Template t = template(Integer.parseInt(r.params.get(0)));
            if (t == null) {
                throw new StubServer.Fail(404, "巡检模板不存在");
            }
            JsonObject route = new JsonObject();
            route.add("areas", StubServer.GSON.toJsonTree(t.areas));
            return route;
        });
        s.bare("GET", "/smart/point/detail", r -> {
            Point p = point(r.intParam("pointId", 0));
            if (p == null) {
                throw new StubServer.Fail(404, "测点不存在");
            }
            return p.item;
        });
        s.bare("GET", "/smart/point/history/%s", r -> {
            int pointId = Integer.parseInt(r.params.get(0));
            List<Result> l = new ArrayList<>();
            for (Record rec : records) {
                if (rec.customerId.equals(r.customerId())) {
                    rec.results.stream().filter(x -> x.pointId == pointId).forEach(l::add);
                }
            }
            l.sort(Comparator.comparing((Result x) -> x.time).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Result x : l.subList(0, Math.min(r.intParam("topNum", 5), l.size()))) {
                out.add(StubServer.fields(x, "time", "status", "value", "remark"));
            }
            return out;
        });
        s.bare("GET", "/smart/records/%s/%s", this::query);
        s.bare("GET", "/smart/record-details/%s", this::queryDetail);
        s.bare("GET", "/smart/pictures/%s/files", r -> {
            Record rec = record(r, Integer.parseInt(r.params.get(0)));
            List<String> l = new ArrayList<>(rec.inspectFileArray);
            l.addAll(rec.dataFileArray);
            for (Result x : rec.results) {
                if (x.taskResultFiles != null) {
                    x.taskResultFiles.forEach(f -> l.add(f.get("path").getAsString()));
                }
            }
            return l;
        });
    }

    private static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
        }
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private Template template(int id) {
        for (Template t : templates) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    public Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private Point point(int id) {
        Equipment e = equipmentOf(id);
        return e == null ? null : e.points.stream().filter(p -> p.id == id).findFirst().get();
    }

    private Equipment equipmentOf(int pointId) {
        for (Template t : templates) {
            for (Area a : t.areas) {
                for (Equipment e : a.equipments) {
                    for (Point p : e.points) {
                        if (p.id == pointId) {
                            return e;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The customer's task of that id, or a refusal. */
    private Task task(Req r, int id) {
        Task t = task(id);
        if (t == null || !t.customerId.equals(r.customerId())) {
            throw new StubServer.Fail(404, "任务不存在");
        }
        return t;
    }

    private Record record(Req r, int id) {
        for (Record rec : records) {
            if (rec.id == id && rec.customerId.equals(r.customerId())) {
                return rec;
            }
        }
        throw new StubServer.Fail(404, "巡检记录不存在");
    }

    /** The customer's task still open (PROCESSING), or null. */
    private Task open(String customerId) {
        for (Task t : tasks) {
            if (t.customerId.equals(customerId) && PROCESSING.equals(t.status)) {
                return t;
            }
        }
        return null;
    }

    /** The task as the app reads it (entity/TaskBean), with its template's tree. */
    private JsonObject taskJson(Task t) {
        Template tpl = template(t.templateId);
        JsonObject o = StubServer.fields(t, "id", "start", "end", "status", "processStart");
        o.addProperty("route", tpl.name);
        o.addProperty("taskTemplateName", tpl.name);
        o.add("taskTemplate", StubServer.GSON.toJsonTree(tpl));
        return o;
    }

    /** Opens the round; 904 while another task of the customer is open. */
    private Object start(Req r) {
        Task t = task(r, Integer.parseInt(r.params.get(0)));
        Task other = open(t.customerId);
        if (other != null && other != t) {
            return OTHER_TASK_OPEN;
        }
        if (!PROCESSING.equals(t.status)) {
            t.status = PROCESSING;
            t.processStart = now();
            t.userId = r.session.userId;
        }
        return 0;
    }

    /** Hands the round in: its results become a record and the task ends. */
    private Record end(Task t, JsonArray results, String summary, List<String> inspect, List<String> data) {
        Record rec = new Record();
        rec.id = records.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        rec.taskId = t.id;
        rec.customerId = t.customerId;
        rec.userId = t.userId;
        rec.processStart = t.processStart == null ? now() : t.processStart;
        rec.processEnd = now();
        rec.summary = summary;
        if (inspect != null) {
            rec.inspectFileArray = inspect;
            rec.dataFileArray = data;
        }
        for (JsonElement e : results) {
            Result x = StubServer.GSON.fromJson(e, Result.class);
            x.id = nextResultId++;
            x.taskId = t.id;
            rec.results.add(x);
        }
        records.add(rec);
        t.status = END;
        t.processStart = null;
        return rec;
    }

    /** Whether a result counts under countType (normal, abnormal, report, maintain, backup, missed). */
    static boolean counts(Result x, String countType) {
        switch (String.valueOf(countType)) {
            case "normal":
                return "NORMAL".equals(x.status);
            case "abnormal":
                return "UNNORMAL".equals(x.status);
            case "report":
                return "REPORT".equals(x.isReport);
            case "maintain":
                return "OVERHAUL".equals(x.equipmentStatus);
            case "backup":
                return "STANDBY".equals(x.equipmentStatus);
            case "missed":
                // No result where one was due: an equipment under overhaul, and a measure point of
                // one on standby, need no inspection.
                return (x.status == null || x.status.isEmpty()) && !"OVERHAUL".equals(x.equipmentStatus)
                        && !("STANDBY".equals(x.equipmentStatus) && "MEASURE".equals(x.type));
            default:
                return true;
        }
    }

    private int count(Record rec, String countType) {
        return (int) rec.results.stream().filter(x -> counts(x, countType)).count();
    }

    /**
     * The customer's records, newest first, of the day "time" (yyyy-MM-dd, empty for any) and the
     * "type" flags all/exception/missed/report ("1000" all; else those with any flagged count),
     * paged by pageSize and a 0-based pageIndex in the path.
     */
    private Object query(Req r) {
        int size = Integer.parseInt(r.params.get(0)), index = Integer.parseInt(r.params.get(1));
        String time = r.param("time"), type = r.param("type") == null ? "1000" : r.param("type");
        return Req.page(records.stream().filter(rec -> rec.customerId.equals(r.customerId())
                && (time == null || time.isEmpty() || rec.processStart.startsWith(time))
                && (type.charAt(0) == '1' || type.charAt(1) == '1' && count(rec, "abnormal") > 0
                || type.charAt(2) == '1' && count(rec, "missed") > 0
                || type.charAt(3) == '1' && count(rec, "report") > 0))
                .sorted(Comparator.comparing((Record x) -> x.processStart).reversed())
                .map(this::recordJson).collect(Collectors.toList()), index, size);
    }

    /** A record as the app's list reads it (entity/TaskBean with the counts). */
    private JsonObject recordJson(Record rec) {
        Task t = task(rec.taskId);
        Accounts.User u = store.area(Accounts.class).userById(rec.userId);
        JsonObject o = StubServer.fields(rec, "id", "processStart", "processEnd");
        o.addProperty("route", t == null ? null : template(t.templateId).name);
        o.addProperty("inspectorName", u == null ? null : u.name);
        o.addProperty("timeConsuming",
                Duration.between(LocalDateTime.parse(rec.processStart), LocalDateTime.parse(rec.processEnd)).toMinutes());
        for (String c : new String[]{"normal", "abnormal", "report", "missed", "maintain", "backup"}) {
            o.addProperty(c, count(rec, c));
        }
        return o;
    }

    /** The record's results of one countType, DETAIL_PAGE a page, 0-based pageIndex in the path. */
    private Object queryDetail(Req r) {
        Record rec = record(r, r.intParam("taskId", 0));
        String countType = r.param("countType");
        return Req.page(rec.results.stream().filter(x -> counts(x, countType)).map(x -> {
            Point p = point(x.pointId);
            Equipment e = equipmentOf(x.pointId);
            JsonObject o = StubServer.fields(x, "id", "pointId", "status", "remark");
            o.addProperty("pointName", p == null ? null : p.name);
            o.addProperty("equipName", e == null ? null : e.name);
            o.addProperty("value", x.value == null ? "" : x.value);
            if (x.taskResultFiles != null && !x.taskResultFiles.isEmpty()) {
                o.add("taskResultFiles", StubServer.GSON.toJsonTree(x.taskResultFiles));
            }
            return o;
        }).collect(Collectors.toList()), Integer.parseInt(r.params.get(0)), DETAIL_PAGE);
    }
}
