// Stand-in for the app's servers: the plant statistics of the work tab (customer info and menu,
// towers, emission concentrations and totals, quota use, materials, by-products), all computed
// from the readings per tower, point and time slot; a slot with no stored reading takes the seed's
// formula, in place of the plant's instruments; emissions have no slots before the seed's "from"
// day. Seed section "statistics".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Plant {
    public static class Tower {
        public String id, name, customerId;
        /** Flue gas flow, m³/h; and the factor on every rule value of this tower. */
        public double flow, scale;
    }

    /** A measured point of every tower: its kind (emission, material, output, shipped) and rule. */
    public static class Point {
        public String name, kind, quota, title, unit;
        public float stand;
        public int step;
        public double base;
        public double[] hours = {}, days = {};
    }

    /** One period of a series: [from, to), its label and number. */
    static class Slot {
        final LocalDateTime from, to;
        final String desc;
        final int num;

        Slot(LocalDateTime from, LocalDateTime to, String desc, int num) {
            this.from = from;
            this.to = to;
            this.desc = desc;
            this.num = num;
        }
    }

    /** Count, sum, smallest and largest of some values. */
    static class Agg {
        int n;
        double sum, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;

        void add(double v) {
            n++;
            sum += v;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }

        double mean() {
            return n == 0 ? 0 : sum / n;
        }
    }

    public final LocalDate from;
    public final List<Tower> towers;
    public final List<Point> points;
    public final String product;
    public final double stock;
    /** Stored readings per "tower/point", in place of the rule at their time. */
    public final Map<String, TreeMap<LocalDateTime, Double>> readings = new HashMap<>();
    /** customer → pollutant (SO2, NOX, DUST) → period (day, month, year) → quota in t. */
    public final Map<String, Map<String, Map<String, Double>>> quotas;
    /** customer → menu name → enableFlag (Y, D, N), in menu order. */
    public final Map<String, LinkedHashMap<String, String>> menus;
    private final Accounts accounts;

    Plant(StubServer s) {
        accounts = s.store.area(Accounts.class);
        JsonObject o = s.store.section("statistics");
        from = LocalDate.parse(o.get("from").getAsString());
        towers = StubServer.GSON.fromJson(o.get("towers"), new TypeToken<List<Tower>>() { }.getType());
        points = StubServer.GSON.fromJson(o.get("points"), new TypeToken<List<Point>>() { }.getType());
        product = o.getAsJsonObject("product").get("name").getAsString();
        stock = o.getAsJsonObject("product").get("stock").getAsDouble();
        quotas = StubServer.GSON.fromJson(o.get("quotas"), new TypeToken<Map<String, Map<String, Map<String, Double>>>>() { }.getType());
        menus = StubServer.GSON.fromJson(o.get("menus"), new TypeToken<Map<String, LinkedHashMap<String, String>>>() { }.getType());
        for (JsonElement e : o.getAsJsonArray("readings")) {
            JsonObject r = e.getAsJsonObject();
            readings.computeIfAbsent(r.get("tower").getAsString() + "/" + r.get("point").getAsString(), k -> new TreeMap<>())
                    .put(LocalDateTime.parse(r.get("time").getAsString()), r.get("value").getAsDouble());
        }
        for (String p : new String[]{"/api", "/system"}) {
            s.api("GET", p + "/customer/info", r -> accounts.customer(r.customerId()));
            s.api("GET", p + "/customer/menus", this::menu);
            s.api("GET", p + "/control/all", r -> control(r.customerId(), r.param("type")));
            s.api("GET", p + "/material/day-total", r -> totals(r, LocalDate.now(), LocalDate.now().plusDays(1), "M月d日"));
            s.api("GET", p + "/material/month-total", r -> totals(r, LocalDate.now().withDayOfMonth(1),
                    LocalDate.now().withDayOfMonth(1).plusMonths(1), "M月"));
        }
        s.api("GET", "/api/equipment/towers", r -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Tower t : towers(r.customerId())) {
                l.add(Map.of("id", t.id, "name", t.name));
            }
            return l;
        });
        for (String type : new String[]{"day", "month", "year"}) {
            s.api("GET", "/api/emission/" + type, r -> emission(r, type));
            s.api("GET", "/api/emission/" + type + "/all", r -> emitted(r, type));
            s.api("GET", "/api/material/" + type, r -> material(r, type));
            s.api("GET", "/api/production/" + type, r -> production(r, type));
        }
    }

    private List<Tower> towers(String customerId) {
        List<Tower> l = new ArrayList<>();
        for (Tower t : towers) {
            if (t.customerId.equals(customerId)) {
                l.add(t);
            }
        }
        return l;
    }

    /** Aggregates a tower's readings of a point in [a, b) that are not later than now. */
    private Agg readings(Tower t, Point p, LocalDateTime a, LocalDateTime b) {
        TreeMap<LocalDateTime, Double> stored = readings.get(t.id + "/" + p.name);
        LocalDateTime now = LocalDateTime.now(), start = from.atStartOfDay();
        LocalDateTime x = a.isBefore(start) ? start : a;
        Agg g = new Agg();
        for (; x.isBefore(b) && !x.isAfter(now); x = x.plusMinutes(p.step)) {
            Double v = stored == null ? null : stored.get(x);
            long day = x.toLocalDate().toEpochDay() - from.toEpochDay();
            g.add(v != null ? v : t.scale * (p.base + pick(p.hours, x.getHour()) + pick(p.days, day)));
        }
        return g;
    }

    /** What a tower emitted of a pollutant in [a, b), in kg. */
    private double emitted(Tower t, Point p, LocalDateTime a, LocalDateTime b) {
        return readings(t, p, a, b).sum * t.flow * p.step / 60 / 1e6;
    }

    /** The quota use per pollutant for the current day, month or year (entity OverItem). */
    private List<Map<String, Object>> control(String customerId, String type) {
        LocalDate d = LocalDate.now();
        LocalDate start = type.equals("day") ? d : type.equals("month") ? d.withDayOfMonth(1) : d.withDayOfYear(1);
        double length = type.equals("day") ? 24 : type.equals("month") ? d.lengthOfMonth() : 365;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Point p : points) {
            Double quota = p.quota == null ? null : quotas.getOrDefault(customerId, Map.of()).getOrDefault(p.quota, Map.of()).get(type);
            if (quota == null) {
                continue;
            }
            double used = 0;
            for (Tower t : towers(customerId)) {
                used += emitted(t, p, start.atStartOfDay(), d.plusDays(1).atStartOfDay()) / 1000;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", customerId + "-" + p.quota + "-" + type);
            m.put("customerId", customerId);
            m.put("pointName", p.quota);
            m.put("pointTitle", p.title);
            m.put("type", type);
            m.put("year", String.valueOf(d.getYear()));
            m.put("value", quota);
            m.put("unit", "t");
            // The share of the quota used, in the dial's units: hours of the day, days of the month or year.
            m.put("useValue", (int) Math.round(used / quota * length));
            l.add(m);
        }
        return l;
    }

    private Object menu(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        int sort = 1;
        for (Map.Entry<String, String> e : menus.getOrDefault(r.customerId(), new LinkedHashMap<>()).entrySet()) {
            l.add(Map.of("name", e.getKey(), "enableFlag", e.getValue(), "customerId", r.customerId(), "sort", sort++));
        }
        return l;
    }

    /** Per tower and pollutant: mean per slot with the range of its hourly means; overall mean, max, min. */
    private Object emission(Req r, String type) {
        Tower t = tower(r, "equipment_id");
        Point p = point(r.param("point_name"));
        List<Map<String, Object>> data = new ArrayList<>();
        Agg all = new Agg(), range = new Agg();
        for (Slot s : slots(type, r.param("dateTime"), type.equals("day") ? r.intParam("minDesc", 60) : -1)) {
            // The plant keeps no figures from before its first day.
            if (!s.to.isAfter(from.atStartOfDay())) {
                continue;
            }
            Agg slot = new Agg(), hourly = new Agg();
            for (LocalDateTime h = s.from; h.isBefore(s.to); h = h.plusHours(1)) {
                Agg g = readings(t, p, h, h.plusHours(1).isBefore(s.to) ? h.plusHours(1) : s.to);
                if (g.n > 0) {
                    hourly.add(g.mean());
                    slot.sum += g.sum;
                    slot.n += g.n;
                }
            }
            all.sum += slot.sum;
            all.n += slot.n;
            if (hourly.n > 0) {
                range.add(hourly.min);
                range.add(hourly.max);
            }
            Map<String, Object> m = item(s, slot.mean());
            m.put("min", round(hourly.n > 0 ? hourly.min : 0));
            m.put("max", round(hourly.n > 0 ? hourly.max : 0));
            data.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("mean", round(all.mean()));
        m.put("max", round(range.n > 0 ? range.max : 0));
        m.put("min", round(range.n > 0 ? range.min : 0));
        m.put("stand", p.stand);
        return m;
    }

    /** Per tower and pollutant: kg emitted per hour of a day, day of a month or month of a year. */
    private Object emitted(Req r, String type) {
        Tower t = tower(r, "equipment_id");
        Point p = point(r.param("point_name"));
        List<Map<String, Object>> data = new ArrayList<>();
        double sum = 0;
        for (Slot s : slots(type, r.param("dateTime"), 60)) {
            if (!s.to.isAfter(from.atStartOfDay())) {
                continue;
            }
            double kg = emitted(t, p, s.from, s.to);
            sum += kg;
            data.add(item(s, kg));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("sum", round(sum));
        m.put("unit", "kg");
        m.put("ylableUnit", "kg");
        return m;
    }

    /** Per tower: each material's total for the day, or per day of a month / month of a year. */
    private Object material(Req r, String type) {
        return amounts(List.of(tower(r, "equipmentId")), slots(type, r.param("time"), 0));
    }

    /** The customer's materials used today or this month so far: sum, and one list entry. */
    private Object totals(Req r, LocalDate start, LocalDate end, String label) {
        return amounts(towers(r.customerId()), List.of(new Slot(start.atStartOfDay(), end.atStartOfDay(),
                start.format(DateTimeFormatter.ofPattern(label)), 1)));
    }

    private Object amounts(List<Tower> towers, List<Slot> slots) {
        List<Map<String, Object>> amount = new ArrayList<>();
        for (Point p : points) {
            if (!p.kind.equals("material")) {
                continue;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            for (Slot s : slots) {
                double v = 0;
                for (Tower t : towers) {
                    v += readings(t, p, s.from, s.to).sum;
                }
                sum += v;
                list.add(item(s, v));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pointName", p.name);
            m.put("unit", p.unit);
            m.put("sum", round(sum));
            m.put("list", list);
            amount.add(m);
        }
        return Map.of("amount", amount);
    }

    /** The customer's by-product: output, shipped and stock per slot; each tower's output. */
    private Object production(Req r, String type) {
        List<Tower> ts = towers(r.customerId());
        Point out = kind("output"), shipped = kind("shipped");
        List<Slot> slots = slots(type, r.param("time"), 0);
        double stock = this.stock;
        for (Tower t : ts) {
            stock += readings(t, out, from.atStartOfDay(), slots.get(0).from).sum
                    - readings(t, shipped, from.atStartOfDay(), slots.get(0).from).sum;
        }
        List<Map<String, Object>> total = new ArrayList<>(), tower = new ArrayList<>();
        for (Slot s : slots) {
            double value = 0, gone = 0;
            for (Tower t : ts) {
                value += readings(t, out, s.from, s.to).sum;
                gone += readings(t, shipped, s.from, s.to).sum;
            }
            stock += value - gone;
            Map<String, Object> m = item(s, value);
            m.put("factoryAmount", round(gone));
            m.put("inventory", round(stock));
            total.add(m);
        }
        for (Tower t : ts) {
            List<Map<String, Object>> list = new ArrayList<>();
            double sum = 0;
            for (Slot s : slots) {
                double v = readings(t, out, s.from, s.to).sum;
                sum += v;
                Map<String, Object> m = item(s, v);
                m.put("unit", out.unit);
                list.add(m);
            }
            tower.add(Map.of("equipmentName", t.name, "unit", out.unit, "sum", round(sum), "list", list));
        }
        return Map.of("productPointName", product, "total", total, "tower", tower);
    }

    /**
     * The slots of a day (yyyyMMdd: of the given minutes, or the whole day for 0), a month (yyyyMM:
     * days) or a year (yyyy: months).
     */
    static List<Slot> slots(String type, String time, int minutes) {
        List<Slot> l = new ArrayList<>();
        if (time == null || time.isEmpty()) {
            throw new StubServer.Fail("缺少日期");
        }
        if (type.equals("day")) {
            LocalDateTime d = LocalDate.parse(time, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
            if (minutes <= 0) {
                l.add(new Slot(d, d.plusDays(1), d.format(DateTimeFormatter.ofPattern("M月d日")), 1));
            }
            for (int i = 0; minutes > 0 && i < 24 * 60 / minutes; i++) {
                LocalDateTime a = d.plusMinutes((long) i * minutes);
                l.add(new Slot(a, a.plusMinutes(minutes), a.format(DateTimeFormatter.ofPattern("HH:mm")), i + 1));
            }
        } else if (type.equals("month")) {
            YearMonth m = YearMonth.parse(time, DateTimeFormatter.ofPattern("yyyyMM"));
            for (int i = 1; i <= m.lengthOfMonth(); i++) {
                l.add(new Slot(m.atDay(i).atStartOfDay(), m.atDay(i).plusDays(1).atStartOfDay(), i + "日", i));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                LocalDate a = LocalDate.of(Integer.parseInt(time), i, 1);
                l.add(new Slot(a.atStartOfDay(), a.plusMonths(1).atStartOfDay(), i + "月", i));
            }
        }
        return l;
    }

    private Tower tower(Req r, String param) {
        for (Tower t : towers(r.customerId())) {
            if (t.id.equals(r.param(param))) {
                return t;
            }
        }
        throw new StubServer.Fail("设备不存在");
    }

    private Point point(String name) {
        for (Point p : points) {
            if (p.kind.equals("emission") && p.name.equals(name)) {
                return p;
            }
        }
        throw new StubServer.Fail("监测点不存在");
    }

    private Point kind(String kind) {
        for (Point p : points) {
            if (p.kind.equals(kind)) {
                return p;
            }
        }
        throw new StubServer.Fail("监测点不存在");
    }

    private static Map<String, Object> item(Slot s, double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timeDesc", s.desc);
        m.put("timeNum", s.num);
        m.put("value", round(value));
        return m;
    }

    private static double pick(double[] cycle, long i) {
        return cycle.length == 0 ? 0 : cycle[(int) (i % cycle.length)];
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
