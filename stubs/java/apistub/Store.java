/*
 * Stand-in for the app's API server, part two: the state and rules behind ApiServer's routes
 * (accounts, SMS codes, tokens, wallets, lucky bags, star records and uploaded files), all in
 * memory. The seeded account and the catalogues come from the data files in /apistub/ on the
 * class path. Each route's method answers the reply data of that route or throws Refused with its
 * message.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Store {

    /** A refusal: the reply gets status 0 (or result "error") with this message. */
    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    static final class User {
        int id;
        String mobile;
        String password;
        String payPassword;
        String nickname;
        String avatar;
        int sex;
        int type;
        int starLevel;
        String invitationCode;
        int inviterId;
        String provinceId;
        String cityId;
        int authStatus;
        int isPayPassword;
        long ctime;
        long star;
        long ticket;
        long honour;
        long devote;
        long active;
        final List<long[]> frozen = new ArrayList<>();          // {type, star, unfrozen_time}
        final List<Bag> bags = new ArrayList<>();
        final List<StarRecord> records = new ArrayList<>();
    }

    static final class Bag {
        JsonObject type;
        long start;
    }

    static final class StarRecord {
        int type;
        int state;
        long amount;
        String remark;
        long ctime;

        /** The amount as it counts toward a total: income (state 1) adds, spending takes away. */
        long signedAmount() {
            return state == 1 ? amount : -amount;
        }
    }

    static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final int DAY = 86400;

    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray areas;
    private final JsonArray bagTypes;
    private final JsonObject honourShop;
    private final JsonArray machines;
    private final JsonArray versions;

    Store() {
        areas = read("areas.json").getAsJsonArray();
        JsonObject catalogue = read("catalogue.json").getAsJsonObject();
        bagTypes = catalogue.getAsJsonArray("bag_types");
        honourShop = catalogue.getAsJsonObject("honour_shop");
        machines = read("machines.json").getAsJsonArray();
        versions = read("versions.json").getAsJsonArray();

        JsonObject a = read("seed.json").getAsJsonObject().getAsJsonObject("account");
        long now = now();
        User u = newUser(a.get("mobile").getAsString(), a.get("password").getAsString(), now);
        u.nickname = a.get("nickname").getAsString();
        u.avatar = a.get("avatar").getAsString();
        u.sex = a.get("sex").getAsInt();
        u.type = a.get("type").getAsInt();
        u.starLevel = a.get("star_level").getAsInt();
        u.invitationCode = a.get("invitation_code").getAsString();
        u.provinceId = a.get("province_id").getAsString();
        u.cityId = a.get("city_id").getAsString();
        u.authStatus = a.get("auth_status").getAsInt();
        u.isPayPassword = a.get("is_pay_password").getAsInt();
        JsonObject w = a.getAsJsonObject("wallet");
        u.star = w.get("star").getAsLong();
        u.ticket = w.get("ticket").getAsLong();
        u.honour = w.get("honour_amount").getAsLong();
        u.devote = w.get("devote_amount").getAsLong();
        u.active = w.get("basic_active_amount").getAsLong();
        for (JsonElement e : a.getAsJsonArray("star_lists")) {
            JsonObject f = e.getAsJsonObject();
            u.frozen.add(new long[]{f.get("type").getAsInt(), f.get("star").getAsLong(),
                    now + f.get("unfrozen_in_days").getAsLong() * DAY});
        }
    }

    private static JsonElement read(String name) {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/apistub/" + name),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonElement.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /apistub/" + name, e);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static <T> List<T> page(List<T> all, int page, int num) {
        if (page < 1) {
            page = 1;
        }
        if (num < 1) {
            num = 10;
        }
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private User newUser(String mobile, String password, long now) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.avatar = "";
        u.type = 1;
        u.starLevel = 1;
        u.authStatus = 1;
        u.isPayPassword = 1;
        u.ctime = now;
        users.add(u);
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User byCode(String invitationCode) {
        for (User u : users) {
            if (u.invitationCode.equals(invitationCode)) {
                return u;
            }
        }
        return null;
    }

    private User auth(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw new Refused("token无效");
        }
        return u;
    }

    /** Checks the last code sent to mobile and uses it up. */
    private void useCode(String mobile, String code) {
        if (empty(code) || !code.equals(codes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        codes.remove(mobile);
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    // ---- accounts ----

    synchronized Object sendSms(String mobile) {
        if (empty(mobile)) {
            throw new Refused("手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    synchronized Object register(String mobile, String password, String code, String invitationCode,
                                 String provinceId, String cityId) {
        if (empty(mobile)) {
            throw new Refused("手机号不能为空");
        }
        if (empty(password)) {
            throw new Refused("密码不能为空");
        }
        if (byMobile(mobile) != null) {
            throw new Refused("手机号已注册");
        }
        User inviter = empty(invitationCode) ? null : byCode(invitationCode);
        if (inviter == null) {
            throw new Refused("邀请码不存在");
        }
        useCode(mobile, code);
        User u = newUser(mobile, password, now());
        int n = u.id;
        do {
            u.invitationCode = String.format("A%05d", n++);
        } while (byCode(u.invitationCode) != u);
        u.inviterId = inviter.id;
        u.provinceId = provinceId == null ? "" : provinceId;
        u.cityId = cityId == null ? "" : cityId;
        return null;
    }

    synchronized Object login(String mobile, String code, String password) {
        if (empty(mobile)) {
            throw new Refused("手机号不能为空");
        }
        User u = byMobile(mobile);
        if (u == null) {
            throw new Refused("账号不存在");
        }
        if (!empty(code)) {
            useCode(mobile, code);
        } else if (empty(password) || !password.equals(u.password)) {
            throw new Refused("密码错误");
        }
        return map("access_token", newToken(u));
    }

    synchronized Object forgetPassword(String mobile, String code, String password) {
        User u = empty(mobile) ? null : byMobile(mobile);
        if (u == null) {
            throw new Refused("账号不存在");
        }
        if (empty(password)) {
            throw new Refused("密码不能为空");
        }
        useCode(mobile, code);
        u.password = password;
        return null;
    }

    /** The signed-in account, once the new password is given and the code sent to it is used up. */
    private User passwordChange(String token, String code, String password) {
        User u = auth(token);
        if (empty(password)) {
            throw new Refused("密码不能为空");
        }
        useCode(u.mobile, code);
        return u;
    }

    /** The login password. */
    synchronized Object setPassword(String token, String code, String password) {
        passwordChange(token, code, password).password = password;
        return null;
    }

    synchronized Object setPayPassword(String token, String code, String password) {
        User u = passwordChange(token, code, password);
        u.payPassword = password;
        u.isPayPassword = 2;
        return null;
    }

    synchronized Object updateMobile(String token, String oriMobile, String password, String mobile,
                                     String code) {
        User u = auth(token);
        if (!u.mobile.equals(oriMobile)) {
            throw new Refused("原手机号错误");
        }
        if (password == null || !password.equals(u.password)) {
            throw new Refused("密码错误");
        }
        if (empty(mobile)) {
            throw new Refused("新手机号不能为空");
        }
        if (byMobile(mobile) != null) {
            throw new Refused("手机号已注册");
        }
        useCode(mobile, code);
        u.mobile = mobile;
        return null;
    }

    synchronized Object update(String token, String nickname, String sex, String avatar) {
        User u = auth(token);
        int s = u.sex;
        if (!empty(sex)) {
            try {
                s = Integer.parseInt(sex.trim());
            } catch (NumberFormatException e) {
                throw new Refused("性别错误");
            }
        }
        if (!empty(nickname)) {
            u.nickname = nickname.trim();
        }
        u.sex = s;
        if (!empty(avatar) && !"null".equals(avatar)) {
            u.avatar = avatar;
        }
        return null;
    }

    synchronized Object userInfo(String token) {
        User u = auth(token);
        return map("avatar", u.avatar, "nickname", u.nickname, "type", u.type,
                "star_level", u.starLevel, "mobile", u.mobile, "is_pay_password", u.isPayPassword,
                "sex", u.sex, "invitation_code", u.invitationCode,
                "wallet", map("star", u.star, "ticket", u.ticket, "devote_amount", u.devote,
                        "honour_amount", u.honour, "basic_active_amount", u.active));
    }

    synchronized Object qrcodeUrl(String token, String base) {
        User u = auth(token);
        return base + "register?invitation_code=" + u.invitationCode;
    }

    synchronized Object invitationInfo(String invitationCode) {
        User u = empty(invitationCode) ? null : byCode(invitationCode.trim());
        if (u == null) {
            throw new Refused("邀请码不存在");
        }
        return u.nickname;
    }

    // ---- team ----

    private List<User> children(User u) {
        List<User> out = new ArrayList<>();
        for (User c : users) {
            if (c.inviterId == u.id) {
                out.add(c);
            }
        }
        return out;
    }

    private List<User> downline(User u) {
        List<User> out = new ArrayList<>();
        for (User c : children(u)) {
            out.add(c);
            out.addAll(downline(c));
        }
        return out;
    }

    private static int verified(List<User> team) {
        int n = 0;
        for (User c : team) {
            if (c.authStatus == 2) {
                n++;
            }
        }
        return n;
    }

    private static long active(List<User> team) {
        long n = 0;
        for (User c : team) {
            n += c.active;
        }
        return n;
    }

    private String treeId(User u) {
        String path = "" + u.id;
        for (User p = find(u.inviterId); p != null; p = find(p.inviterId)) {
            path = p.id + "," + path;
        }
        return path;
    }

    private User find(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    private String areaName(String id, boolean city) {
        for (JsonElement p : areas) {
            JsonObject o = p.getAsJsonObject();
            if (!city && o.get("id").getAsString().equals(id)) {
                return o.get("name").getAsString();
            }
            for (JsonElement c : o.getAsJsonArray("cities")) {
                if (city && c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return c.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    synchronized Object myFans(String token, int page, int num, final String starOrder,
                               final String ctimeOrder) {
        User u = auth(token);
        List<User> fans = children(u);
        Collections.sort(fans, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                int c = order(starOrder, a.starLevel, b.starLevel);
                if (c == 0) {
                    c = order(ctimeOrder, a.ctime, b.ctime);
                }
                return c != 0 ? c : Integer.compare(a.id, b.id);
            }
        });
        List<Object> rows = new ArrayList<>();
        long max = 0;
        long min = 0;
        for (User c : fans) {
            List<User> team = downline(c);
            long branch = c.active + active(team);
            String tree = treeId(c);
            max = rows.isEmpty() ? branch : Math.max(max, branch);
            min = rows.isEmpty() ? branch : Math.min(min, branch);
            rows.add(map("id", c.id, "avatar", c.avatar, "province_id", c.provinceId,
                    "city_id", c.cityId, "nickname", c.nickname, "star_level", c.starLevel,
                    "invitation_code", c.invitationCode, "tree_id", tree,
                    "level", tree.split(",").length, "ctime", "" + c.ctime,
                    "auth_status", c.authStatus, "province_name", areaName(c.provinceId, false),
                    "city_name", areaName(c.cityId, true), "all_active_amount", active(team),
                    "all_fans_sum", team.size(), "next_fans_sum", children(c).size(),
                    "auth_fans_sum", verified(team), "active_type", 0));
        }
        List<User> all = downline(u);
        return map("count", fans.size(), "all_fans_num", all.size(), "next_fans_num", fans.size(),
                "auth_fans_num", verified(all), "all_active_amount", active(all),
                "max_active_amount", max, "min_active_amount", min,
                "lists", page(rows, page, num));
    }

    private static int order(String dir, long a, long b) {
        if ("asc".equals(dir)) {
            return Long.compare(a, b);
        }
        if ("desc".equals(dir)) {
            return Long.compare(b, a);
        }
        return 0;
    }

    // ---- lucky bags, honour, star ----

    private JsonObject bagType(int id) {
        for (JsonElement e : bagTypes) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bag runs from the next midnight (local time) for work_cycle days. */
    private static void addBag(User u, JsonObject type) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Bag b = new Bag();
        b.type = type;
        b.start = c.getTimeInMillis() / 1000;
        u.bags.add(b);
    }

    synchronized Object bagTypes(String token, int page, int num) {
        auth(token);
        // The catalogue's entries carry just the reply's fields.
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : bagTypes) {
            rows.add(e);
        }
        return map("lists", page(rows, page, num));
    }

    synchronized Object exchangeBag(String token, int bagId) {
        User u = auth(token);
        JsonObject t = bagType(bagId);
        if (t == null) {
            throw new Refused("福袋不存在");
        }
        long price = t.get("price").getAsLong();
        if (u.star < price) {
            throw new Refused("福星余额不足");
        }
        u.star -= price;
        u.active += t.get("award_active_amount").getAsLong();
        StarRecord r = new StarRecord();
        r.state = 2;
        r.amount = price;
        r.remark = "兑换" + t.get("name").getAsString();
        r.ctime = now();
        u.records.add(r);
        addBag(u, t);
        return null;
    }

    /** status 1: still running (or not started yet), 2: expired, anything else: all. */
    synchronized Object myBags(String token, int page, int num, int status) {
        User u = auth(token);
        long now = now();
        List<Object> rows = new ArrayList<>();
        for (int i = u.bags.size() - 1; i >= 0; i--) {
            Bag b = u.bags.get(i);
            int cycle = b.type.get("work_cycle").getAsInt();
            boolean expired = now >= b.start + (long) cycle * DAY;
            if ((status == 1 && expired) || (status == 2 && !expired)) {
                continue;
            }
            long days = Math.max(0, Math.min(cycle, (now - b.start) / DAY));
            rows.add(map("bag_name", b.type.get("name").getAsString(),
                    "work_time", b.type.get("work_time").getAsInt(),
                    "amount", b.type.get("amount").getAsLong(), "work_cycle", cycle,
                    "work_day", days));
        }
        return map("lists", page(rows, page, num));
    }

    synchronized Object myHonour(String token) {
        User u = auth(token);
        List<Object> bags = new ArrayList<>();
        for (JsonElement e : honourShop.getAsJsonArray("bag_lists")) {
            JsonObject b = e.getAsJsonObject();
            bags.add(map("id", b.get("id").getAsInt(), "name", b.get("name").getAsString(),
                    "price", b.get("price").getAsInt(), "num", b.get("num").getAsInt(),
                    "thumb", b.get("thumb").getAsString()));
        }
        // golden and sign carry just the reply's fields; a bag item leaves out its bag_id.
        return map("honour_amount", u.honour, "golden", honourShop.get("golden"),
                "sign", honourShop.get("sign"), "bag_lists", bags);
    }

    /** Costs price * num honour; a bag item adds num bags of its bag_id. */
    synchronized Object exchangeHonour(String token, int productId, int num) {
        User u = auth(token);
        List<JsonObject> items = new ArrayList<>();
        items.add(honourShop.getAsJsonObject("golden"));
        items.add(honourShop.getAsJsonObject("sign"));
        for (JsonElement e : honourShop.getAsJsonArray("bag_lists")) {
            items.add(e.getAsJsonObject());
        }
        JsonObject item = null;
        for (JsonObject o : items) {
            if (o.get("id").getAsInt() == productId) {
                item = o;
            }
        }
        if (item == null) {
            throw new Refused("商品不存在");
        }
        if (num < 1) {
            throw new Refused("数量错误");
        }
        long cost = item.get("price").getAsLong() * num;
        if (u.honour < cost) {
            throw new Refused("荣誉福余额不足");
        }
        u.honour -= cost;
        if (item.has("bag_id")) {
            JsonObject type = bagType(item.get("bag_id").getAsInt());
            for (int i = 0; i < num; i++) {
                addBag(u, type);
            }
        }
        return null;
    }

    /** star_time is the next unfreezing still to come, 0 when there is none. */
    synchronized Object myStar(String token) {
        User u = auth(token);
        long now = now();
        long next = 0;
        List<Object> rows = new ArrayList<>();
        for (long[] f : u.frozen) {
            rows.add(map("star", f[1], "type", (int) f[0], "unfrozen_time", f[2]));
            if (f[2] > now && (next == 0 || f[2] < next)) {
                next = f[2];
            }
        }
        return map("star", u.star, "star_time", next, "star_lists", rows);
    }

    /** The month's total is income minus spending over the matching records. */
    synchronized Object incomeLists(String token, int page, int num, String month, int type) {
        User u = auth(token);
        if (month == null || !month.matches("\\d{6}")) {
            throw new Refused("月份格式错误");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
        long total = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            StarRecord r = u.records.get(i);
            if (!f.format(new Date(r.ctime * 1000)).equals(month) || (type != 0 && r.type != type)) {
                continue;
            }
            total += r.signedAmount();
            rows.add(map("remark", r.remark, "ctime", r.ctime, "amount", r.amount, "state", r.state));
        }
        return map("amount", total, "lists", page(rows, page, num));
    }

    private static final String[] H5_PAGES = {"vipLevel", "会员等级", "vipStars", "星级达人",
            "activeBlessing", "活跃福", "myEarnings", "我的收益", "fuPiao", "我的福票"};

    /**
     * The title of web page users/<page> and the figure it names for the token's account, or
     * null for an unknown page. Star amounts are shown as the app shows them: /10000, four decimals.
     */
    synchronized String[] h5Page(String page, String token) {
        int i = Arrays.asList(H5_PAGES).indexOf(page);
        if (i < 0 || i % 2 == 1) {
            return null;
        }
        User u = auth(token);
        long earnings = 0;                                      // every month's total, as incomeLists sums one
        for (StarRecord r : u.records) {
            earnings += r.signedAmount();
        }
        // The active amount is a plain count, as the drawer shows it.
        String[] figures = {"" + u.type, "" + u.starLevel, "" + u.active,
                String.format(Locale.ROOT, "%.4f", earnings / 10000d),
                String.format(Locale.ROOT, "%.4f", u.ticket / 10000d)};
        return new String[]{H5_PAGES[i + 1], figures[i / 2]};
    }

    // ---- areas, machines, versions ----

    synchronized Object areaList(String parentId) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : areas) {
            JsonObject p = e.getAsJsonObject();
            if ("0".equals(parentId)) {
                rows.add(map("id", p.get("id").getAsInt(), "name", p.get("name").getAsString()));
            } else if (p.get("id").getAsString().equals(parentId)) {
                for (JsonElement c : p.getAsJsonArray("cities")) {
                    rows.add(map("id", c.getAsJsonObject().get("id").getAsInt(),
                            "name", c.getAsJsonObject().get("name").getAsString()));
                }
            }
        }
        return rows;
    }

    synchronized Object isIdle(String code, String token) {
        auth(token);
        for (JsonElement e : machines) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("code").getAsString().equals(code)) {
                int idle = m.get("isIdle").getAsInt();
                int state = m.get("workState").getAsInt();
                String msg = idle == 1 ? "设备空闲" : (state == 4 || state == 5 ? "设备维修中" : "设备使用中");
                return map("isIdle", idle, "msg", msg);
            }
        }
        throw new Refused("设备不存在");
    }

    /** The city's machines; the one nearest to lat/lon (when given) is marked isNearest 1. */
    synchronized Object byCity(String cityCode, String lat, String lon) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : machines) {
            if (e.getAsJsonObject().get("citycode").getAsString().equals(cityCode)) {
                found.add(e.getAsJsonObject());
            }
        }
        JsonObject nearest = null;
        try {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lon);
            double best = Double.MAX_VALUE;
            for (JsonObject m : found) {
                double dla = m.get("latitude").getAsDouble() - la;
                double dlo = (m.get("longitude").getAsDouble() - lo) * Math.cos(Math.toRadians(la));
                if (dla * dla + dlo * dlo < best) {
                    best = dla * dla + dlo * dlo;
                    nearest = m;
                }
            }
        } catch (RuntimeException e) {
            nearest = null;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject m : found) {
            rows.add(map("workState", m.get("workState").getAsInt(), "isNearest", m == nearest ? 1 : 0,
                    "latitude", m.get("latitude").getAsString(),
                    "longitude", m.get("longitude").getAsString()));
        }
        return rows;
    }

    synchronized Object lastVersion(String appid, String plt) {
        JsonObject best = null;
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("appid").getAsString().equals(appid) && v.get("plt").getAsString().equals(plt)
                    && (best == null || v.get("version").getAsInt() > best.get("version").getAsInt())) {
                best = v;
            }
        }
        if (best == null) {
            throw new Refused("没有版本信息");
        }
        return map("description", best.get("description").getAsString(),
                "downloadUrl", best.get("downloadUrl").getAsString());
    }

    // ---- files ----

    /** Keeps the bytes and answers the path they are served under (below the base URL). */
    synchronized String putUpload(String fileName, byte[] bytes, String contentType) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String path = "uploads/" + (uploads.size() + 1) + ext;
        uploads.put(path, new Upload(bytes, contentType));
        return path;
    }

    synchronized Upload getUpload(String path) {
        return uploads.get(path);
    }
}
