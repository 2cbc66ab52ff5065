// Stand-in for the app's servers: accounts (login, registration with SMS codes kept here in place
// of an SMS gateway, WeChat/DingTalk binding, passwords, profile, tokens) and customers. Seed
// section "accounts".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Accounts {
    public static class User {
        public String id, phone, password, name, type, company, position, signature, referrer, email,
                headimgurl, customerId;
        /** The ids of the customers bound to the user. */
        public List<String> customers = new ArrayList<>();
        /** The bound WeChat / DingTalk accounts ({openid, unionid, ...}), or null. */
        public JsonObject wechat, ding;
    }

    public static class Customer {
        public String id, name, shortName, type, saleArea, enableFlag;
    }

    public final List<User> users;
    public final List<Customer> customers;
    public final List<String> companies;
    /** The SMS code last sent per phone: {code, type} (type 1 register, 2 password reset). */
    public final Map<String, String[]> codes = new HashMap<>();
    /** How many login requests came in. */
    public int loginRequests;
    private final Store store;
    private final Random random = new Random();

    Accounts(StubServer s) {
        store = s.store;
        JsonObject a = store.section("accounts");
        users = StubServer.GSON.fromJson(a.get("users"), new TypeToken<List<User>>() { }.getType());
        customers = StubServer.GSON.fromJson(a.get("customers"), new TypeToken<List<Customer>>() { }.getType());
        companies = StubServer.GSON.fromJson(a.get("companies"), new TypeToken<List<String>>() { }.getType());
        s.pub("POST", "/api/account/login", this::login);
        s.pub("GET", "/api/account/registered", r -> user(r.param("phone")) != null);
        s.pub("GET", "/api/account/sms-code", r -> {
            sendCode(r.param("phone"), r.intParam("type", 1));
            return null;
        });
        s.pub("GET", "/api/account/confirm-code", r -> {
            check(r.param("phone"), r.param("code"), null);
            return null;
        });
        s.pub("POST", "/api/account/register", this::register);
        s.pub("POST", "/api/account/bind-phone", this::bindPhone);
        s.pub("POST", "/api/account/password", r -> {
            User u = registered(r.param("phone"));
            check(u.phone, r.param("code"), "2");
            u.password = r.param("password");
            return null;
        });
        s.pub("GET", "/api/company/names", r -> {
            String name = r.param("name");
            List<String> l = new ArrayList<>();
            for (String c : companies) {
                if (name == null || c.contains(name)) {
                    l.add(c);
                }
            }
            return l;
        });
        s.api("GET", "/api/user/info", r -> userInfo(me(r)));
        s.api("POST", "/api/user/update", r -> {
            User u = me(r);
            u.name = r.param("name");
            u.company = r.param("company");
            u.position = r.param("position");
            u.signature = r.param("signature");
            u.headimgurl = r.param("headimgurl");
            return null;
        });
        s.api("GET", "/api/customer/bound", r -> {
            List<Customer> l = new ArrayList<>();
            for (String id : me(r).customers) {
                l.add(customer(id));
            }
            return l;
        });
        s.api("GET", "/api/customer/token", r -> {
            User u = me(r);
            String id = r.param("cId");
            if (!u.customers.contains(id)) {
                throw new StubServer.Fail("无权访问该客户");
            }
            return store.newCustomerToken(u.id, id);
        });
        s.api("GET", "/system/customer/all", r -> r.page(customers));
        s.api("GET", "/system/customer/change", r -> {
            User u = me(r);
            Customer c = customer(r.param("cusId"));
            if (c == null) {
                throw new StubServer.Fail("客户不存在");
            }
            u.customerId = c.id;
            // The user now acts for the new customer: customer tokens issued before no longer count.
            store.ctokens.values().removeIf(t -> t.userId.equals(u.id));
            if (!u.customers.contains(c.id)) {
                u.customers.add(c.id);
            }
            return loginOf(u);
        });
        StubServer.Handler refresh = r -> store.newToken(r.session.userId, r.session.customerId);
        s.api("GET", "/api/account/refresh-token", refresh);
        s.api("GET", "/system/account/refresh-token", refresh);
    }

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    Customer customer(String id) {
        for (Customer c : customers) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The SMS code kept for a phone (what the user would have read in the SMS), or null. */
    public String code(String phone) {
        synchronized (store) {
            String[] c = codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Makes and keeps a new six-digit code for the phone, as GETCODE does. */
    private void sendCode(String phone, int type) {
        if (type == 1 && user(phone) != null) {
            throw new StubServer.Fail("该手机号已注册");
        }
        if (type == 2) {
            registered(phone);
        }
        codes.put(phone, new String[]{String.format("%06d", random.nextInt(1000000)), String.valueOf(type)});
    }

    private User me(Req r) {
        return userById(r.session.userId);
    }

    private User registered(String phone) {
        User u = user(phone);
        if (u == null) {
            throw new StubServer.Fail("该手机号尚未注册");
        }
        return u;
    }

    /** Accepts the code kept for the phone (of the given type, if not null) once. */
    private void check(String phone, String code, String type) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || (type != null && !type.equals(c[1]))) {
            throw new StubServer.Fail("验证码错误");
        }
        codes.remove(phone);
    }

    private Object login(Req r) {
        loginRequests++;
        User u = registered(r.param("phone"));
        if (!u.password.equals(r.param("password"))) {
            throw new StubServer.Fail("密码错误");
        }
        return loginOf(u);
    }

    /** Registers the "phone" block's account, with the WeChat / DingTalk account if one is sent. */
    private Object register(Req r) {
        JsonObject p = r.obj("phone");
        if (user(p.get("phone").getAsString()) != null) {
            throw new StubServer.Fail("该手机号已注册");
        }
        User u = StubServer.GSON.fromJson(p, User.class);
        int max = 0;
        for (User o : users) {
            max = Math.max(max, Integer.parseInt(o.id));
        }
        u.id = String.valueOf(max + 1);
        u.type = "user";
        for (Customer c : customers) {
            if (c.name.equals(u.company) || c.shortName.equals(u.company)) {
                u.customerId = c.id;
                u.customers.add(c.id);
            }
        }
        if (!companies.contains(u.company)) {
            companies.add(u.company);
        }
        u.wechat = r.obj("wechat");
        u.ding = r.obj("ding");
        users.add(u);
        return loginOf(u);
    }

    /**
     * Binds the WeChat / DingTalk account to the user of the phone, or finds the user it is
     * already bound to, and answers that login; with neither, refuses, so that the app goes on to
     * registration.
     */
    private Object bindPhone(Req r) {
        String type = r.param("type");
        JsonObject third = r.obj(type);
        if (third == null) {
            throw new StubServer.Fail("缺少第三方账号信息");
        }
        User u = user(r.param("phone"));
        if (u != null && "ding".equals(type)) {
            u.ding = third;
        } else if (u != null) {
            u.wechat = third;
        }
        for (int i = 0; u == null && i < users.size(); i++) {
            JsonObject bound = "ding".equals(type) ? users.get(i).ding : users.get(i).wechat;
            if (bound != null && (same(bound, third, "unionid") || same(bound, third, "openid"))) {
                u = users.get(i);
            }
        }
        if (u == null) {
            throw new StubServer.Fail("该账号尚未绑定手机号，请完善注册信息");
        }
        return loginOf(u);
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        JsonElement x = a.get(key), y = b.get(key);
        return x != null && !x.isJsonNull() && x.equals(y);
    }

    /** The login as the app reads it (entity/login/UserInfo), with new tokens. */
    private JsonObject loginOf(User u) {
        Customer c = customer(u.customerId);
        JsonObject phone = StubServer.fields(u, "id", "type", "name", "phone", "company", "customerId");
        phone.addProperty("custShortName", c == null ? null : c.shortName);
        JsonObject o = new JsonObject();
        o.add("phone", phone);
        o.add("wechat", u.wechat);
        o.add("ding", u.ding);
        o.addProperty("custShortName", c == null ? null : c.shortName);
        o.addProperty("token", store.newToken(u.id, u.customerId));
        o.addProperty("customerToken", c == null ? null : store.newCustomerToken(u.id, c.id));
        return o;
    }

    /** The profile as the app reads it (entity/UserInfo). */
    private JsonObject userInfo(User u) {
        Customer c = customer(u.customerId);
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("customers");
        o.remove("wechat");
        o.remove("ding");
        o.addProperty("custShortName", c == null ? null : c.shortName);
        return o;
    }
}
