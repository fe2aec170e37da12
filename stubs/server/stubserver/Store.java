/*
 * Stand-in for the station's news server back end (its database, its rules and the SMS gateway): an in-memory
 * store seeded from stubs/server/seed.json. Each method answers one ApiService path with a Gson JsonObject whose
 * field names are the ones the app's beans read; status "200", or "500" with a msg. It does not check sign.
 * Callers hold the store's lock (StubServer and Rooms synchronize on it).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {

    /** The last SMS code issued by any store in this JVM (tests read it through StubServer.lastSmsCode()). */
    static volatile String lastSmsCode;

    final String host;
    final List<JsonObject> users, channels, contents, tvChannels, orgs, questions, classifies, accounts, messages, enrolls;
    final List<JsonObject> comments, poliComments, chats;
    final List<JsonObject> installs = new ArrayList<>(), leaveMsgs = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    final JsonObject splash, pages;
    final Map<String, String> smsCodes = new HashMap<>(), pushCodes = new HashMap<>();
    final Map<String, LinkedHashMap<String, Integer>> collects = new HashMap<>();
    final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    final Map<String, List<String>> channelSubs = new HashMap<>();
    final Map<String, Set<String>> sceneSubs = new HashMap<>(), online = new HashMap<>();
    final Map<String, Integer> reads = new HashMap<>();
    final Map<String, List<JsonObject>> batches = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 5000;

    Store(String host) throws IOException {
        this.host = host;
        lastSmsCode = null;
        JsonObject seed = JsonParser.parseString(readSeed().replace("{host}", host)).getAsJsonObject();
        users = objects(seed, "users");
        channels = objects(seed, "channels");
        contents = objects(seed, "contents");
        tvChannels = objects(seed, "tvChannels");
        orgs = objects(seed, "orgs");
        questions = objects(seed, "questions");
        classifies = objects(seed, "classifies");
        accounts = objects(seed, "accounts");
        messages = objects(seed, "messages");
        enrolls = objects(seed, "enrolls");
        comments = objects(seed, "comments");
        poliComments = objects(seed, "poliComments");
        chats = objects(seed, "chats");
        seed.getAsJsonArray("hotWords").forEach(e -> hotWords.add(e.getAsString()));
        splash = seed.getAsJsonObject("splash");
        pages = seed.getAsJsonObject("pages");
        for (JsonObject c : contents) {
            if (!c.has("url")) c.addProperty("url", host + "/html/content/" + s(c, "id") + ".html");
        }
        for (JsonObject f : objects(seed, "follows")) follow("u:" + s(f, "userId"), s(f, "accountId"));
        for (JsonObject cm : comments) { cm.addProperty("id", nextId("cm")); cm.addProperty("state", 1); }
        for (JsonObject cm : poliComments) cm.addProperty("id", nextId("pc"));
    }

    /** stubs/server/seed.json from the working directory (the project root), else seed.json on the class path. */
    private static String readSeed() throws IOException {
        Path p = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        for (String name : new String[]{"/seed.json", "/stubserver/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(name)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("seed.json not found: run from the project root (stubs/server/seed.json)");
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; }
    }

    static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    static int num(String v, int def) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return def; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }

    String nextId(String prefix) { return prefix + (++seq); }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "500");
        o.addProperty("msg", msg);
        o.add("list", new JsonArray());
        return o;
    }

    /** A deep copy without the store's own keys (those starting with "_"). */
    static JsonObject strip(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            o.add(e.getKey(), e.getValue().isJsonObject() ? strip(e.getValue().getAsJsonObject()) : e.getValue().deepCopy());
        }
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static <T> List<T> page(List<T> all, String pageNo, String pageSize) {
        int p = Math.max(1, num(pageNo, 1)), size = num(pageSize, 10);
        if (size <= 0) size = 10;
        int from = (p - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** ok + "list" (one page of items) + the paging numbers. */
    static JsonObject paged(List<JsonObject> all, String pageNo, String pageSize) {
        JsonObject o = ok("成功");
        int size = num(pageSize, 10) <= 0 ? 10 : num(pageSize, 10);
        o.add("list", array(page(all, pageNo, pageSize)));
        o.addProperty("pageNum", Math.max(1, num(pageNo, 1)));
        o.addProperty("pageNo", Math.max(1, num(pageNo, 1)));
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    static JsonObject listOf(List<JsonObject> items) {
        JsonObject o = ok("成功");
        o.add("list", array(items));
        return o;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(s(o, key))) return o;
        return null;
    }

    /** Who a collection/follow belongs to: the user when logged in, else the device (appid). */
    static String who(Map<String, String> q) {
        return !blank(q.get("userId")) ? "u:" + q.get("userId") : "a:" + (q.get("appid") == null ? "" : q.get("appid"));
    }

    static boolean matches(String title, String keyword) {
        return blank(keyword) || (title != null && title.contains(keyword.trim()));
    }

    private static final Comparator<JsonObject> NEWEST = (a, b) -> String.valueOf(s(b, "publishTime")).compareTo(String.valueOf(s(a, "publishTime")));

    // ---------------------------------------------------------------- users and SMS codes

    JsonObject user(String id) { return find(users, "id", id); }

    JsonObject userByPhone(String phone) { return find(users, "phone", phone); }

    private static boolean isPhone(String p) { return p != null && p.matches("1\\d{10}"); }

    /**
     * No SMS is sent here, unlike the gateway this stands in for. The six-digit code is printed to
     * standard output and kept in smsCodes and lastSmsCode. Register, resetPass and setPhone check
     * it against that map and remove it once it has been used.
     */
    private String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSmsCode = code;
        System.out.println("[stub-sms] code for " + phone + ": " + code);
        return code;
    }

    String smsCode(String phone) { return smsCodes.get(phone); }

    private boolean codeOk(String phone, String nonce) {
        return nonce != null && nonce.trim().equals(smsCodes.get(phone));
    }

    private JsonObject userResult(String msg, JsonObject u) {
        JsonObject o = ok(msg);
        o.addProperty("userId", s(u, "id"));
        return o;
    }

    JsonObject sendAuthCode(Map<String, String> q) {
        if (!isPhone(q.get("phone"))) return err("手机号格式不正确");
        issueCode(q.get("phone"));
        return ok("发送成功");
    }

    JsonObject isRegister(Map<String, String> q) {
        if (!isPhone(q.get("phone"))) return err("手机号格式不正确");
        boolean known = userByPhone(q.get("phone")) != null;
        JsonObject o = ok(known ? "该手机号已注册" : "该手机号未注册");
        JsonObject data = new JsonObject();
        data.addProperty("isRegister", known ? 1 : 0);
        o.add("data", data);
        return o;
    }

    JsonObject register(Map<String, String> q) {
        String phone = q.get("phone");
        if (!isPhone(phone)) return err("手机号格式不正确");
        if (userByPhone(phone) != null) return err("该手机号已注册");
        if (!codeOk(phone, q.get("nonce"))) return err("验证码错误");
        if (blank(q.get("password"))) return err("密码不能为空");
        smsCodes.remove(phone);
        JsonObject u = new JsonObject();
        String id = nextId("u");
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", q.get("password"));
        u.addProperty("username", "用户" + phone.substring(7));
        u.addProperty("headimg", "");
        u.addProperty("sex", 0);
        u.addProperty("inviteCode", "ZH" + id.substring(1));
        users.add(u);
        return userResult("注册成功", u);
    }

    JsonObject login(Map<String, String> q) {
        JsonObject u = userByPhone(q.get("phone"));
        if (u == null) return err("该手机号未注册");
        if (q.get("password") == null || !q.get("password").equalsIgnoreCase(s(u, "password"))) return err("密码错误");
        return userResult("登录成功", u);
    }

    JsonObject thirdLogin(Map<String, String> q) {
        if (blank(q.get("openid"))) return err("授权失败");
        String key = q.get("type") + ":" + q.get("openid");
        JsonObject u = find(users, "third", key);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextId("u"));
            u.addProperty("third", key);
            u.addProperty("username", blank(q.get("username")) ? "用户" + seq : q.get("username"));
            u.addProperty("headimg", q.get("headimg") == null ? "" : q.get("headimg"));
            u.addProperty("sex", num(q.get("sex"), 0));
            u.addProperty("inviteCode", "ZH" + seq);
            users.add(u);
        }
        return userResult("登录成功", u);
    }

    JsonObject logout(Map<String, String> q) { return ok("退出成功"); }

    JsonObject getInfo(Map<String, String> q) {
        JsonObject u = user(q.get("userId"));
        if (u == null) return err("用户不存在");
        JsonObject o = ok("成功");
        o.addProperty("id", s(u, "id"));
        o.addProperty("userId", s(u, "id"));
        o.addProperty("username", s(u, "username"));
        o.addProperty("headimg", s(u, "headimg"));
        o.addProperty("sex", n(u, "sex"));
        o.addProperty("phone", s(u, "phone") == null ? "" : s(u, "phone"));
        o.addProperty("inviteCode", s(u, "inviteCode"));
        return o;
    }

    JsonObject updateInfo(Map<String, String> q) {
        JsonObject u = user(q.get("id"));
        if (u == null) return err("用户不存在");
        if (q.get("headimg") != null) u.addProperty("headimg", q.get("headimg"));
        if (q.get("sex") != null) u.addProperty("sex", num(q.get("sex"), 0));
        if (!blank(q.get("username"))) u.addProperty("username", q.get("username").trim());
        return userResult("修改成功", u);
    }

    JsonObject changePass(Map<String, String> q) {
        JsonObject u = user(q.get("userId"));
        if (u == null) return err("用户不存在");
        if (q.get("oldPass") == null || !q.get("oldPass").equalsIgnoreCase(s(u, "password"))) return err("原密码错误");
        if (blank(q.get("newPass"))) return err("新密码不能为空");
        u.addProperty("password", q.get("newPass"));
        return ok("修改成功");
    }

    JsonObject resetPass(Map<String, String> q) {
        String phone = q.get("phone");
        JsonObject u = userByPhone(phone);
        if (u == null) return err("该手机号未注册");
        if (!codeOk(phone, q.get("nonce"))) return err("验证码错误");
        if (blank(q.get("pass"))) return err("密码不能为空");
        smsCodes.remove(phone);
        u.addProperty("password", q.get("pass"));
        return ok("设置成功");
    }

    /** user/doMergeBindCheck: may this phone be bound to the user (useId)? */
    JsonObject bindCheck(Map<String, String> q) {
        if (!isPhone(q.get("phone"))) return err("手机号格式不正确");
        JsonObject other = userByPhone(q.get("phone"));
        if (other != null && !s(other, "id").equals(q.get("useId"))) return err("该手机号已绑定其他账号");
        JsonObject o = ok("可以绑定");
        JsonObject data = new JsonObject();
        data.addProperty("isBind", other == null ? 0 : 1);
        o.add("data", data);
        return o;
    }

    /** user/doMergeBindPhone and user/changePhone. */
    JsonObject setPhone(Map<String, String> q, String msg) {
        JsonObject u = user(q.get("userId"));
        String phone = q.get("phone");
        if (u == null) return err("用户不存在");
        if (!isPhone(phone)) return err("手机号格式不正确");
        JsonObject other = userByPhone(phone);
        if (other != null && other != u) return err("该手机号已绑定其他账号");
        if (!codeOk(phone, q.get("nonce"))) return err("验证码错误");
        smsCodes.remove(phone);
        u.addProperty("phone", phone);
        return userResult(msg, u);
    }

    JsonObject setInviteCode(Map<String, String> q) {
        JsonObject u = user(q.get("userId"));
        if (u == null) return err("用户不存在");
        String code = q.get("inviteCode");
        if (blank(code)) return err("请输入邀请码");
        if (u.has("invitedBy")) return err("已填写过邀请码");
        JsonObject owner = null;
        for (JsonObject o : users) if (code.trim().equalsIgnoreCase(s(o, "inviteCode"))) owner = o;
        if (owner == null) return err("邀请码不存在");
        if (owner == u) return err("不能填写自己的邀请码");
        u.addProperty("invitedBy", s(owner, "id"));
        return ok("设置成功");
    }

    JsonObject saveInstall(Map<String, String> q) {
        JsonObject o = new JsonObject();
        q.forEach(o::addProperty);
        installs.add(o);
        return ok("成功");
    }

    JsonObject savePushCode(Map<String, String> q) {
        if (blank(q.get("pushId"))) return err("pushId为空");
        pushCodes.put(blank(q.get("userId")) ? "" : q.get("userId"), q.get("pushId"));
        return ok("成功");
    }

    // ---------------------------------------------------------------- channels

    List<JsonObject> children(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : channels) if (pid != null && pid.equals(s(c, "pid"))) out.add(c);
        out.sort(Comparator.comparingInt(c -> n(c, "sort")));
        return out;
    }

    JsonObject detailByCode(Map<String, String> q) {
        JsonObject c = find(channels, "alias", q.get("alias"));
        if (c == null) return err("栏目不存在");
        JsonObject o = ok("成功");
        o.add("channel", strip(c));
        return o;
    }

    /** mchannel/addSubscibeShow: yesList = the channels this device (appid) shows, noList = the others under pid. */
    JsonObject subscribeShow(String pid, String appid) {
        List<JsonObject> kids = children(pid);
        List<String> subs = channelSubs.get(appid == null ? "" : appid);
        List<JsonObject> yes = new ArrayList<>();
        if (subs == null) {
            for (JsonObject c : kids) if (n(c, "isDefaultShow") == 1) yes.add(c);
        } else {
            for (String id : subs) { JsonObject c = find(kids, "id", id); if (c != null) yes.add(c); }
        }
        JsonArray yesList = new JsonArray(), noList = new JsonArray();
        for (JsonObject c : kids) {
            JsonObject v = strip(c);
            boolean on = yes.contains(c);
            v.addProperty("issubscibe", on ? 1 : 0);
            v.addProperty("issubscibeThis", on ? 1 : 0);
            if (!on) noList.add(v);
        }
        for (JsonObject c : yes) {
            JsonObject v = strip(c);
            v.addProperty("issubscibe", 1);
            v.addProperty("issubscibeThis", 1);
            yesList.add(v);
        }
        JsonObject o = ok("成功");
        o.add("yesList", yesList);
        o.add("noList", noList);
        return o;
    }

    JsonObject saveSubscribe(Map<String, String> q) {
        List<String> ids = new ArrayList<>();
        String pid = null;
        for (String id : (q.get("channelIds") == null ? "" : q.get("channelIds")).split(",")) {
            JsonObject c = find(channels, "id", id.trim());
            if (c != null && !ids.contains(id.trim())) { ids.add(id.trim()); pid = s(c, "pid"); }
        }
        if (ids.isEmpty()) return err("请至少选择一个频道");
        channelSubs.put(q.get("appid") == null ? "" : q.get("appid"), ids);
        JsonObject o = subscribeShow(pid, q.get("appid"));
        o.addProperty("msg", "保存成功");
        return o;
    }

    JsonObject allChannel(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(blank(q.get("pid")) ? "0" : q.get("pid"))) out.add(strip(c));
        return listOf(out);
    }

    // ---------------------------------------------------------------- contents

    JsonObject content(String id) { return find(contents, "id", id); }

    /** The channel and all channels under it. */
    Set<String> tree(String channelId) {
        Set<String> out = new HashSet<>();
        out.add(channelId);
        for (JsonObject k : children(channelId)) out.addAll(tree(s(k, "id")));
        return out;
    }

    /** Is the content in the channel or in a channel under it? */
    boolean inTree(JsonObject c, String channelId) {
        for (String id : tree(channelId)) if (inChannel(c, id, "_channels")) return true;
        return false;
    }

    static boolean inChannel(JsonObject c, String channelId, String key) {
        if (!c.has(key)) return false;
        for (JsonElement e : c.getAsJsonArray(key)) if (e.getAsString().equals(channelId)) return true;
        return false;
    }

    int commentCount(String contentId) {
        int k = 0;
        for (JsonObject cm : comments) if (contentId.equals(s(cm, "contentId")) && n(cm, "state") == 1) k++;
        return k;
    }

    /** A content as a list row (NewsListBean.ListBean and its relatives). */
    JsonObject item(JsonObject c) {
        JsonObject o = strip(c);
        String id = s(c, "id"), pt = s(c, "publishTime");
        if (pt != null && !o.has("timeStr")) o.addProperty("timeStr", pt.substring(5, 16));
        if (pt != null) o.addProperty("publishTimeStr", pt.substring(0, 16));
        if (!o.has("tally")) o.addProperty("tally", "");
        if (!o.has("otherUrl")) o.addProperty("otherUrl", "");
        o.addProperty("readCount", reads.getOrDefault(id, 0));
        o.addProperty("commentCount", commentCount(id));
        JsonObject sc = c.getAsJsonObject("scene");
        o.addProperty("activityTime", sc == null ? "" : s(sc, "begintimeStr"));
        o.addProperty("activityStatus", sc == null ? 0 : n(sc, "sceneState"));
        JsonObject acc = find(accounts, "id", s(c, "_signId"));
        if (acc != null) {
            o.addProperty("logo", s(acc, "logo"));
            o.addProperty("channelName", s(acc, "name"));
            o.addProperty("sourceName", s(acc, "name"));
            o.addProperty("signId", s(acc, "id"));
        }
        return o;
    }

    List<JsonObject> items(List<JsonObject> cs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cs) out.add(item(c));
        return out;
    }

    List<JsonObject> select(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contents) if (p.test(c)) out.add(c);
        out.sort(NEWEST);
        return out;
    }

    /** The detail fields shared by the detail answers (ArticleDetailBean, NewsPhotoBean, LiveDetailBean). */
    JsonObject detail(JsonObject c, Map<String, String> q) {
        JsonObject o = item(c);
        o.addProperty("status", "200");
        o.addProperty("msg", "成功");
        for (String k : new String[]{"ischeck", "isShield"}) if (!o.has(k)) o.addProperty(k, 0);
        if (!o.has("isComment")) o.addProperty("isComment", 1);
        LinkedHashMap<String, Integer> mine = collects.get(who(q));
        o.addProperty("stroeStatus", mine != null && mine.containsKey(s(c, "id")) ? 1 : 0);
        o.addProperty("shareUrl", s(c, "url"));
        o.addProperty("shareTitle", s(c, "title"));
        o.addProperty("shareSummary", blank(s(c, "description")) ? s(c, "title") : s(c, "description"));
        o.addProperty("mSharePic_s", blank(s(c, "mCoverImg_s")) ? host + "/img/logo.png" : s(c, "mCoverImg_s"));
        return o;
    }

    JsonObject contentList(Map<String, String> q) {
        String ch = q.get("channelId"), kw = q.get("keyword");
        return paged(items(select(c -> (blank(ch) ? !c.has("_signId") : inTree(c, ch)) && matches(s(c, "title"), kw))),
                q.get("pageNo"), q.get("pageSize"));
    }

    JsonObject carouselList(Map<String, String> q) {
        String ch = q.get("channelId");
        return listOf(items(select(c -> inChannel(c, ch, "_carousel"))));
    }

    /** es/search: keyword over titles, within channelId and its sub channels (everything when there is none). */
    JsonObject search(Map<String, String> q) {
        String ch = q.get("channelId"), kw = q.get("keyword");
        List<JsonObject> found = select(c -> matches(s(c, "title"), kw) && n(c, "contentType") != 20 && (blank(ch) || inTree(c, ch)));
        return paged(items(found), q.get("pageNo"), q.get("pageSize"));
    }

    JsonObject picDetails(Map<String, String> q) {
        JsonObject c = content(q.get("contentId"));
        if (c == null || !c.has("_pics")) return err("图集不存在");
        JsonObject o = detail(c, q);
        o.add("list", c.get("_pics").deepCopy());
        return o;
    }

    JsonObject articleDetails(Map<String, String> q) {
        JsonObject c = content(q.get("contentId"));
        return c == null ? err("内容不存在") : detail(c, q);
    }

    JsonObject addRead(Map<String, String> q) {
        String id = q.get("contentId");
        if (content(id) == null) return err("内容不存在");
        reads.merge(id, 1, Integer::sum);
        JsonObject o = ok("成功");
        o.addProperty("readCount", reads.get(id));
        return o;
    }

    JsonObject readCounts(Map<String, String> q) {
        JsonArray result = new JsonArray();
        for (String id : (q.get("contentIds") == null ? "" : q.get("contentIds")).split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject c = content(id.trim());
            JsonObject r = new JsonObject();
            r.addProperty("contentId", id.trim());
            r.addProperty("readCount", reads.getOrDefault(id.trim(), 0));
            JsonObject sc = c == null ? null : c.getAsJsonObject("scene");
            String at = c == null ? null : s(c, "_activityTime"); // an activity's countdown label and state (1 running, 2 ended)
            r.addProperty("activityTime", at != null ? at : sc == null ? "" : s(sc, "begintimeStr"));
            r.addProperty("activityStatus", at != null ? n(c, "_activityStatus") : sc == null ? 0 : n(sc, "sceneState"));
            result.add(r);
        }
        JsonObject o = ok("成功");
        o.add("result", result);
        return o;
    }

    JsonObject related(Map<String, String> q) {
        String id = q.get("contentId");
        return paged(items(select(c -> n(c, "contentType") == 4 && !s(c, "id").equals(id))), q.get("pageNum"), q.get("pageSize"));
    }

    // ---------------------------------------------------------------- comments

    /** A comment row (CommentListBean.ListBean): both username and userName, timeStr and createTime. */
    JsonObject commentView(JsonObject cm, int floor) {
        JsonObject u = user(s(cm, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(cm, "id"));
        o.addProperty("userId", s(cm, "userId"));
        o.addProperty("headimg", u == null ? "" : s(u, "headimg"));
        o.addProperty("username", u == null ? "" : s(u, "username"));
        o.addProperty("userName", u == null ? "" : s(u, "username"));
        o.addProperty("txt", s(cm, "txt"));
        o.addProperty("createTime", s(cm, "createTime"));
        o.addProperty("timeStr", s(cm, "createTime").substring(5, 16));
        o.addProperty("floorNum", floor);
        if (cm.has("contentId")) {
            JsonObject c = content(s(cm, "contentId"));
            o.addProperty("contentId", s(cm, "contentId"));
            o.addProperty("title", c == null ? "" : s(c, "title"));
            o.addProperty("url", c == null ? "" : s(c, "url"));
            o.addProperty("contentType", c == null ? 1 : n(c, "contentType"));
        } else {
            JsonObject p = find(questions, "id", s(cm, "politicsId"));
            o.addProperty("contentId", s(cm, "politicsId"));
            o.addProperty("politicsId", s(cm, "politicsId"));
            o.addProperty("title", p == null ? "" : s(p, "title"));
            o.addProperty("url", host + "/html/politics/" + s(cm, "politicsId") + ".html");
        }
        return o;
    }

    /** The published comments of one thing, newest first, each with its floor (1 = the first one written). */
    List<JsonObject> thread(List<JsonObject> all, String key, String id) {
        List<JsonObject> out = new ArrayList<>();
        int floor = 0;
        for (JsonObject cm : all) {
            if (id != null && id.equals(s(cm, key)) && (!cm.has("state") || n(cm, "state") == 1)) out.add(0, commentView(cm, ++floor));
        }
        return out;
    }

    JsonObject addComment(Map<String, String> q) {
        if (user(q.get("userId")) == null) return err("请先登录");
        JsonObject c = content(q.get("contentId"));
        if (c == null) return err("内容不存在");
        if (c.has("isComment") && n(c, "isComment") == 0) return err("该内容不允许评论");
        if (blank(q.get("comment"))) return err("评论内容不能为空");
        boolean review = n(c, "ischeck") == 1;
        JsonObject cm = new JsonObject();
        cm.addProperty("id", nextId("cm"));
        cm.addProperty("contentId", s(c, "id"));
        cm.addProperty("userId", q.get("userId"));
        cm.addProperty("txt", q.get("comment").trim());
        cm.addProperty("type", num(q.get("type"), 0));
        cm.addProperty("isVerif", num(q.get("isVerif"), 0));
        cm.addProperty("createTime", now());
        cm.addProperty("state", review ? 0 : 1);
        comments.add(cm);
        return ok(review ? "评论成功，审核后显示" : "评论成功");
    }

    /** mscene/getQuickComment: sceneId is the content id (or the scene id) whose comments are listed. */
    JsonObject quickComments(Map<String, String> q) {
        String id = q.get("sceneId");
        for (JsonObject c : contents) {
            JsonObject sc = c.getAsJsonObject("scene");
            if (sc != null && id != null && id.equals(s(sc, "id"))) id = s(c, "id");
        }
        return paged(thread(comments, "contentId", id), q.get("pageNo"), q.get("pageSize"));
    }

    JsonObject myComments(Map<String, String> q) {
        String uid = q.get("userId");
        if (user(uid) == null) return err("用户不存在");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : contents) for (JsonObject v : thread(comments, "contentId", s(c, "id"))) if (uid.equals(s(v, "userId"))) mine.add(v);
        for (JsonObject p : questions) for (JsonObject v : thread(poliComments, "politicsId", s(p, "id"))) if (uid.equals(s(v, "userId"))) mine.add(v);
        mine.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return paged(mine, q.get("pageNum"), q.get("pageSize"));
    }

    // ---------------------------------------------------------------- collections

    JsonObject collect(Map<String, String> q) {
        JsonObject c = content(q.get("contentId"));
        if (c == null) return err("内容不存在");
        LinkedHashMap<String, Integer> mine = collects.computeIfAbsent(who(q), k -> new LinkedHashMap<>());
        mine.remove(s(c, "id"));
        mine.put(s(c, "id"), num(q.get("type"), 1));
        return ok("收藏成功");
    }

    JsonObject uncollect(Map<String, String> q) {
        LinkedHashMap<String, Integer> mine = collects.get(who(q));
        boolean any = false;
        for (String id : (q.get("contentIds") == null ? "" : q.get("contentIds")).split(",")) {
            if (mine != null && mine.remove(id.trim()) != null) any = true;
        }
        return any ? ok("取消收藏成功") : err("未收藏该内容");
    }

    JsonObject collectList(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        LinkedHashMap<String, Integer> mine = collects.getOrDefault(who(q), new LinkedHashMap<>());
        int type = num(q.get("type"), 1);
        for (Map.Entry<String, Integer> e : mine.entrySet()) {
            JsonObject c = content(e.getKey());
            if (c != null && e.getValue() == type) out.add(0, item(c));
        }
        return paged(out, q.get("pageNum"), q.get("pageSize"));
    }

    // ---------------------------------------------------------------- topics (content type 6)

    private JsonObject topic(String contentId) {
        JsonObject c = content(contentId);
        return c == null ? null : c.getAsJsonObject("_topic");
    }

    private List<JsonObject> groupContents(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("contents")) { JsonObject c = content(e.getAsString()); if (c != null) out.add(c); }
        return out;
    }

    JsonObject topicInfo(Map<String, String> q) {
        JsonObject t = topic(q.get("contentId"));
        if (t == null) return err("专题不存在");
        JsonObject o = detail(content(q.get("contentId")), q);
        o.addProperty("ischild", n(t, "ischild"));
        o.addProperty("mTopicLogo_s", s(t, "mTopicLogo_s"));
        JsonArray carousel = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("carousel")) {
            JsonObject c = item(content(e.getAsString()));
            if (!c.has("mCarouselImg_s")) c.addProperty("mCarouselImg_s", s(c, "mCoverImg_s"));
            carousel.add(c);
        }
        o.add("carouselList", carousel);
        return o;
    }

    JsonObject topicChannelContent(Map<String, String> q) {
        JsonObject t = topic(q.get("contentId"));
        if (t == null) return err("专题不存在");
        JsonArray datalist = new JsonArray(), chans = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject(), d = new JsonObject(), ch = new JsonObject();
            d.addProperty("id", s(g, "id"));
            d.addProperty("name", s(g, "name"));
            d.add("contentList", array(items(groupContents(g))));
            datalist.add(d);
            ch.addProperty("id", s(g, "id"));
            ch.addProperty("name", s(g, "name"));
            chans.add(ch);
        }
        JsonObject o = ok("成功");
        o.add("datalist", datalist);
        o.add("channels", chans);
        return o;
    }

    JsonObject topicContents(Map<String, String> q) {
        JsonObject t = topic(q.get("contentId"));
        if (t == null) return err("专题不存在");
        LinkedHashSet<JsonObject> all = new LinkedHashSet<>();
        for (JsonElement e : t.getAsJsonArray("groups")) all.addAll(groupContents(e.getAsJsonObject()));
        return paged(items(new ArrayList<>(all)), q.get("pageNum"), q.get("pageSize"));
    }

    JsonObject topicGroup(Map<String, String> q) {
        for (JsonObject c : contents) {
            if (!c.has("_topic")) continue;
            for (JsonElement e : c.getAsJsonObject("_topic").getAsJsonArray("groups")) {
                if (s(e.getAsJsonObject(), "id").equals(q.get("groupId"))) {
                    return paged(items(groupContents(e.getAsJsonObject())), q.get("pageNum"), q.get("pageSize"));
                }
            }
        }
        return err("栏目不存在");
    }

    // ---------------------------------------------------------------- live scenes (content type 7)

    JsonObject sceneContent(String sceneId) {
        for (JsonObject c : contents) {
            JsonObject sc = c.getAsJsonObject("scene");
            if (sc != null && s(sc, "id").equals(sceneId)) return c;
        }
        return null;
    }

    boolean isScene(String id) { return id != null && sceneContent(id) != null; }

    JsonObject sceneDetail(Map<String, String> q) {
        JsonObject c = content(q.get("contentId"));
        if (c == null || !c.has("scene")) return err("直播不存在");
        JsonObject sc = c.getAsJsonObject("scene"), o = detail(c, q);
        for (Map.Entry<String, JsonElement> e : strip(sc).entrySet()) if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue());
        o.addProperty("sceneId", s(sc, "id"));
        o.addProperty("isSubscribe", sceneSubs.getOrDefault(s(sc, "id"), new HashSet<>()).contains(q.get("userId")) ? 1 : 0);
        return o;
    }

    JsonObject sceneSources(Map<String, String> q) {
        JsonObject c = sceneContent(q.get("sceneId"));
        if (c == null) return err("直播不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonObject("scene").getAsJsonArray("_sources")) out.add(e.getAsJsonObject().deepCopy());
        return listOf(out);
    }

    JsonObject sceneReports(Map<String, String> q) {
        JsonObject c = sceneContent(q.get("sceneId"));
        if (c == null) return err("直播不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonObject("scene").getAsJsonArray("_reports")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("sceneId", q.get("sceneId"));
            r.addProperty("sceneTitle", s(c, "title"));
            out.add(0, r);
        }
        return paged(out, q.get("pageNo"), q.get("pageSize"));
    }

    JsonObject sceneAppointment(Map<String, String> q) {
        if (sceneContent(q.get("sceneId")) == null) return err("直播不存在");
        String key = !blank(q.get("userId")) ? q.get("userId") : q.get("deviceId");
        if (blank(key)) return err("请先登录");
        Set<String> subs = sceneSubs.computeIfAbsent(q.get("sceneId"), k -> new HashSet<>());
        if (num(q.get("type"), 0) == 1) { subs.add(key); return ok("预约成功"); }
        subs.remove(key);
        return ok("已取消预约");
    }

    JsonObject onlineCount(Map<String, String> q) {
        if (content(q.get("contentId")) == null) return err("直播不存在");
        return ok(String.valueOf(online.getOrDefault(q.get("contentId"), new HashSet<>()).size()));
    }

    JsonObject recordOnline(Map<String, String> q) {
        if (content(q.get("contentId")) == null) return err("直播不存在");
        Set<String> set = online.computeIfAbsent(q.get("contentId"), k -> new HashSet<>());
        set.add(blank(q.get("deviceId")) ? "anonymous" : q.get("deviceId"));
        return ok(String.valueOf(set.size()));
    }

    // ---------------------------------------------------------------- TV and FM (content types 21-24)

    JsonObject tvChannels(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : tvChannels) {
            if (n(ch, "type") != num(q.get("type"), 1)) continue;
            JsonObject v = strip(ch);
            v.remove("programmes");
            out.add(v);
        }
        return listOf(out);
    }

    JsonObject programmes(Map<String, String> q, int type) {
        JsonObject ch = find(tvChannels, "id", q.get("channelId"));
        if (ch == null || n(ch, "type") != type) return err("频道不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ch.getAsJsonArray("programmes")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.remove("episodes");
            v.addProperty("channelId", s(ch, "id"));
            out.add(v);
        }
        return listOf(out);
    }

    JsonObject programme(String id, int type) {
        for (JsonObject ch : tvChannels) {
            if (n(ch, "type") != type) continue;
            JsonObject p = find(objects(ch, "programmes"), "id", id);
            if (p != null) return p;
        }
        return null;
    }

    JsonObject episode(JsonObject p, JsonObject ep) {
        JsonObject o = ep.deepCopy();
        o.addProperty("programId", s(p, "id"));
        o.addProperty("programName", s(p, "name"));
        if (blank(s(o, "content"))) o.addProperty("content", s(p, "content") == null ? "" : s(p, "content"));
        o.addProperty("status", "200");
        o.addProperty("msg", "成功");
        return o;
    }

    JsonObject episodes(Map<String, String> q, int type) {
        JsonObject p = programme(q.get("programId"), type);
        if (p == null) return err("节目不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ep : objects(p, "episodes")) out.add(episode(p, ep));
        return paged(out, q.get("pageNum"), q.get("pageSize"));
    }

    /** rftProgramMsg/tvVideoContent and fmVideoContent: the episode msgId, else the programme's latest episode. */
    JsonObject episodeDetail(String programId, String msgId, int type) {
        for (JsonObject ch : tvChannels) {
            if (n(ch, "type") != type) continue;
            for (JsonObject p : objects(ch, "programmes")) {
                if (!blank(programId) && !programId.equals(s(p, "id"))) continue;
                List<JsonObject> eps = objects(p, "episodes");
                if (!blank(msgId) && find(eps, "id", msgId) != null) return episode(p, find(eps, "id", msgId));
                if (!blank(msgId) && !msgId.equals(s(p, "id"))) continue;
                return eps.isEmpty() ? err("暂无节目内容") : episode(p, eps.get(0));
            }
        }
        return err("节目不存在");
    }

    // ---------------------------------------------------------------- chat rooms (rftComment/list and the websocket)

    JsonObject chatView(JsonObject m) {
        JsonObject o = new JsonObject(), user = new JsonObject();
        JsonObject u = user(s(m, "userId"));
        o.addProperty("userId", s(m, "userId") == null ? "" : s(m, "userId"));
        o.addProperty("objId", s(m, "objId"));
        o.addProperty("createtime", s(m, "createtime"));
        o.addProperty("txt", s(m, "txt"));
        user.addProperty("username", u == null ? "游客" : s(u, "username"));
        user.addProperty("headimg", u == null ? "" : s(u, "headimg"));
        o.add("user", user);
        if (m.has("recall")) o.add("recall", m.get("recall").deepCopy());
        return o;
    }

    JsonObject chatHistory(Map<String, String> q) {
        String end = q.get("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : chats) {
            if (!s(m, "objId").equals(q.get("objId"))) continue;
            String t = s(m, "createtime");
            if (!blank(end) && t.substring(0, Math.min(t.length(), end.trim().length())).compareTo(end.trim()) > 0) continue;
            out.add(chatView(m));
        }
        out.sort((a, b) -> s(b, "createtime").compareTo(s(a, "createtime")));
        return listOf(out);
    }

    JsonObject addChat(String objId, String userId, String txt) {
        JsonObject m = new JsonObject();
        m.addProperty("objId", objId);
        m.addProperty("userId", userId);
        m.addProperty("txt", txt);
        m.addProperty("createtime", now());
        chats.add(m);
        return chatView(m);
    }

    // ---------------------------------------------------------------- politics (questions to officials)

    JsonObject question(String id) { return find(questions, "id", id); }

    JsonObject questionView(JsonObject p) {
        JsonObject o = strip(p);
        JsonObject u = user(s(p, "userId"));
        o.addProperty("userName", u == null ? "" : s(u, "username"));
        o.addProperty("userImg", u == null ? "" : s(u, "headimg"));
        if (!o.has("coverImg_s")) {
            JsonArray pics = p.getAsJsonArray("picFileList");
            o.addProperty("coverImg_s", pics == null || pics.size() == 0 ? "" : s(pics.get(0).getAsJsonObject(), "path"));
        }
        o.addProperty("commentCount", thread(poliComments, "politicsId", s(p, "id")).size());
        o.addProperty("readCount", n(p, "readCount"));
        return o;
    }

    JsonObject orgList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orgs) out.add(strip(o));
        return listOf(out);
    }

    JsonObject poliList(Map<String, String> q, boolean mine) {
        if (mine && user(q.get("userId")) == null) return err("请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : questions) {
            if (mine && !q.get("userId").equals(s(p, "userId"))) continue;
            if (!matches(s(p, "title"), q.get("keyword")) && !matches(s(p, "content"), q.get("keyword"))) continue;
            out.add(questionView(p));
        }
        out.sort((a, b) -> s(b, "createtime").compareTo(s(a, "createtime")));
        return paged(out, q.get("pageNum"), q.get("pageSize"));
    }

    JsonObject poliDetail(Map<String, String> q) {
        JsonObject p = question(q.get("id"));
        if (p == null) return err("问政不存在");
        JsonObject o = questionView(p);
        o.addProperty("status", "200");
        o.addProperty("msg", "成功");
        return o;
    }

    JsonObject poliRead(Map<String, String> q) {
        JsonObject p = question(q.get("politicsId"));
        if (p == null) return err("问政不存在");
        p.addProperty("readCount", n(p, "readCount") + 1);
        return ok(String.valueOf(n(p, "readCount")));
    }

    JsonObject poliCommentCount(Map<String, String> q) {
        if (question(q.get("politicsId")) == null) return err("问政不存在");
        return ok(String.valueOf(thread(poliComments, "politicsId", q.get("politicsId")).size()));
    }

    JsonObject poliShare(Map<String, String> q) {
        JsonObject p = question(q.get("politicsId"));
        if (p == null) return err("问政不存在");
        p.addProperty("shareCount", n(p, "shareCount") + 1);
        JsonObject o = ok("成功");
        o.addProperty("shareUrl", host + "/html/politics/" + s(p, "id") + ".html");
        o.addProperty("shareTitle", s(p, "title"));
        o.addProperty("shareSummary", s(p, "content"));
        return o;
    }

    /** politics/save: a new question (state 1, waiting for review) with the media uploaded under its id, or an edit of one's own. */
    JsonObject poliSave(Map<String, String> q) {
        String uid = q.get("userId"), id = q.get("id");
        if (user(uid) == null) return err("请先登录");
        if (blank(q.get("title"))) return err("请填写标题");
        if (blank(q.get("content"))) return err("请填写内容");
        JsonObject p = question(id);
        if (p != null && !uid.equals(s(p, "userId"))) return err("无权修改该问政");
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", blank(id) ? nextId("q") : id);
            p.addProperty("state", 1);
            p.addProperty("createtime", now());
            p.addProperty("readCount", 0);
            p.addProperty("userId", uid);
            p.add("picFileList", new JsonArray());
            p.add("videoFileList", new JsonArray());
            p.add("replayList", new JsonArray());
            questions.add(p);
        }
        JsonObject org = find(orgs, "orgCode", q.get("orgCode"));
        p.addProperty("title", q.get("title").trim());
        p.addProperty("content", q.get("content").trim());
        p.addProperty("orgCode", q.get("orgCode") == null ? "" : q.get("orgCode"));
        p.addProperty("orgName", org != null ? s(org, "name") : (q.get("orgName") == null ? "" : q.get("orgName")));
        p.addProperty("phone", q.get("phone") == null ? "" : q.get("phone"));
        p.addProperty("area", q.get("area") == null ? "" : q.get("area"));
        for (JsonObject f : batches.getOrDefault(s(p, "id"), new ArrayList<>())) {
            JsonObject path = new JsonObject();
            path.addProperty("path", s(f, "url"));
            p.getAsJsonArray(s(f, "url").matches("(?i).*\\.(mp4|3gp|mov|avi|mkv)$") ? "videoFileList" : "picFileList").add(path);
        }
        batches.remove(s(p, "id"));
        JsonObject o = ok("提交成功");
        o.addProperty("userId", uid);
        o.addProperty("id", s(p, "id"));
        return o;
    }

    JsonObject poliComment(Map<String, String> q) {
        if (user(q.get("userId")) == null) return err("请先登录");
        if (question(q.get("politicsId")) == null) return err("问政不存在");
        if (blank(q.get("txt"))) return err("评论内容不能为空");
        JsonObject cm = new JsonObject();
        cm.addProperty("id", nextId("pc"));
        cm.addProperty("politicsId", q.get("politicsId"));
        cm.addProperty("userId", q.get("userId"));
        cm.addProperty("txt", q.get("txt").trim());
        cm.addProperty("createTime", now());
        poliComments.add(cm);
        return ok("评论成功");
    }

    JsonObject poliComments(Map<String, String> q) {
        if (question(q.get("politicsId")) == null) return err("问政不存在");
        return paged(thread(poliComments, "politicsId", q.get("politicsId")), q.get("pageNum"), q.get("pageSize"));
    }

    // ---------------------------------------------------------------- official accounts (subscriptions)

    void follow(String who, String accountId) { follows.computeIfAbsent(who, k -> new LinkedHashSet<>()).add(accountId); }

    int followers(String accountId) {
        int k = 0;
        for (Set<String> s : follows.values()) if (s.contains(accountId)) k++;
        return k;
    }

    JsonObject accountView(JsonObject a, String who) {
        JsonObject o = strip(a);
        o.addProperty("isFollow", follows.getOrDefault(who, new LinkedHashSet<>()).contains(s(a, "id")) ? 1 : 0);
        o.addProperty("subscibeCount", followers(s(a, "id")));
        return o;
    }

    JsonObject recommendAccounts(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts) if (n(a, "recommend") == 1) out.add(accountView(a, who(q)));
        return listOf(out);
    }

    JsonObject classifyList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : classifies) out.add(strip(k));
        return listOf(out);
    }

    JsonObject accountsByClassify(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts) {
            if (!blank(q.get("classify")) && !q.get("classify").equals(s(a, "classify"))) continue;
            if (!matches(s(a, "name"), q.get("keyword")) && !matches(s(a, "description"), q.get("keyword"))) continue;
            out.add(accountView(a, who(q)));
        }
        return listOf(out);
    }

    JsonObject followedAccounts(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : follows.getOrDefault(who(q), new LinkedHashSet<>())) {
            JsonObject a = find(accounts, "id", id);
            if (a != null) out.add(0, accountView(a, who(q)));
        }
        return paged(out, q.get("pageNum"), q.get("pageSize"));
    }

    JsonObject accountInfo(Map<String, String> q) {
        JsonObject a = find(accounts, "id", q.get("id"));
        if (a == null) return err("公众号不存在");
        JsonObject o = accountView(a, who(q));
        o.addProperty("status", "200");
        o.addProperty("msg", "成功");
        return o;
    }

    /** publishSign/contentList: one page of the account's contents, grouped by day. */
    JsonObject accountContents(Map<String, String> q) {
        if (find(accounts, "id", q.get("signId")) == null) return err("公众号不存在");
        List<JsonObject> one = page(select(c -> q.get("signId").equals(s(c, "_signId"))), q.get("pageNum"), q.get("pageSize"));
        LinkedHashMap<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject c : one) days.computeIfAbsent(s(c, "publishTime").substring(0, 10), k -> new JsonArray()).add(item(c));
        List<JsonObject> out = new ArrayList<>();
        days.forEach((day, list) -> { JsonObject g = new JsonObject(); g.addProperty("datetime", day); g.add("list", list); out.add(g); });
        return listOf(out);
    }

    JsonObject accountCounts(String accountId, String msg) {
        JsonObject o = ok(msg);
        int visits = 0, count = 0;
        for (JsonObject c : contents) if (accountId.equals(s(c, "_signId"))) { count++; visits += reads.getOrDefault(s(c, "id"), 0); }
        o.addProperty("contentCount", count);
        o.addProperty("contentVisitCount", visits);
        o.addProperty("subscibeCount", followers(accountId));
        return o;
    }

    JsonObject wechatCount(Map<String, String> q) {
        if (find(accounts, "id", q.get("channelId")) == null) return err("公众号不存在");
        JsonObject o = accountCounts(q.get("channelId"), "成功");
        o.addProperty("isFollow", follows.getOrDefault(who(q), new LinkedHashSet<>()).contains(q.get("channelId")) ? 1 : 0);
        return o;
    }

    JsonObject followAccount(Map<String, String> q, boolean on) {
        String id = q.get("channelId");
        if (find(accounts, "id", id) == null) return err("公众号不存在");
        if (on) follow(who(q), id);
        else follows.getOrDefault(who(q), new LinkedHashSet<>()).remove(id);
        return accountCounts(id, on ? "订阅成功" : "取消订阅成功");
    }

    JsonObject recentAccountContents(Map<String, String> q) {
        return paged(items(select(c -> c.has("_signId") && matches(s(c, "title"), q.get("keyword")))), q.get("pageNum"), q.get("pageSize"));
    }

    JsonObject mySubscriptionContents(Map<String, String> q) {
        Set<String> mine = follows.getOrDefault(who(q), new LinkedHashSet<>());
        return paged(items(select(c -> mine.contains(s(c, "_signId")))), q.get("pageNum"), q.get("pageSize"));
    }

    // ---------------------------------------------------------------- start-up, search words, messages, enrolments

    JsonObject startUp() {
        JsonObject o = ok("成功");
        o.add("data", splash.deepCopy());
        return o;
    }

    JsonObject hotWords(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (String w : hotWords) { JsonObject o = new JsonObject(); o.addProperty("value", w); out.add(o); }
        return listOf(page(out, "1", q.get("pageSize")));
    }

    JsonObject enrolls(Map<String, String> q) {
        if (user(q.get("userId")) == null) return err("用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : enrolls) if (q.get("userId").equals(s(e, "userId"))) out.add(0, strip(e));
        JsonObject o = ok("成功"), data = paged(out, q.get("pageNum"), q.get("pageSize"));
        data.remove("status");
        data.remove("msg");
        o.add("data", data);
        return o;
    }

    JsonObject msgList(Map<String, String> q) {
        if (user(q.get("userId")) == null) return err("用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) if (q.get("userId").equals(s(m, "userId"))) out.add(strip(m));
        return paged(out, q.get("pageNum"), q.get("pageSize"));
    }

    JsonObject readMsg(Map<String, String> q) {
        JsonObject m = find(messages, "id", q.get("id"));
        if (m == null) return err("消息不存在");
        m.addProperty("state", 2);
        return ok("消息已读");
    }

    // ---------------------------------------------------------------- uploads (multipart) and stored files

    /** Keeps one uploaded file and gives the URL it is served under. */
    String keep(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = nextId("f") + ext.replaceAll("[^.a-z0-9]", "");
        files.put(name, bytes);
        return host + "/upload/" + name;
    }

    /** user/uploadFile, user/uploadFileBatch, leaveMsg/FileUpload; files maps each file part's file name to its bytes. */
    JsonObject upload(String path, Map<String, String> f, List<Map.Entry<String, byte[]>> parts) {
        if (parts.isEmpty()) return err("上传失败：没有文件");
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> p : parts) urls.add(keep(p.getKey(), p.getValue()));
        JsonObject o = ok("上传成功");
        o.addProperty("url", urls.get(0));
        if (path.equals("user/uploadFileBatch")) {
            String id = !blank(f.get("id")) ? f.get("id") : nextId("q");
            JsonArray list = new JsonArray();
            for (String u : urls) {
                JsonObject one = new JsonObject();
                one.addProperty("url", u);
                one.addProperty("path", u);
                batches.computeIfAbsent(id, k -> new ArrayList<>()).add(one.deepCopy());
                list.add(one);
            }
            o.addProperty("id", id);
            o.add("list", list);
        } else if (path.equals("leaveMsg/FileUpload")) {
            JsonObject m = new JsonObject();
            m.addProperty("programId", f.get("id"));
            m.addProperty("userId", f.get("userId"));
            m.addProperty("fileType", f.get("fileType"));
            m.addProperty("url", urls.get(0));
            m.addProperty("createtime", now());
            leaveMsgs.add(m);
        }
        return o;
    }

    /** The plain H5 pages: html/privacy.html, html/copyright.html, html/ad.html, html/content/ID.html, html/politics/ID.html. */
    String page(String path) {
        String title = null, body = "";
        String[] parts = path.replaceFirst("^/html/", "").replaceFirst("\\.html$", "").split("/");
        if (parts.length == 1 && pages.has(parts[0])) {
            title = s(pages.getAsJsonObject(parts[0]), "title");
            body = s(pages.getAsJsonObject(parts[0]), "body");
        } else if (parts.length == 2 && parts[0].equals("content") && content(parts[1]) != null) {
            JsonObject c = content(parts[1]);
            title = s(c, "title");
            body = s(c, "_body") != null ? s(c, "_body") : (s(c, "description") == null ? "" : s(c, "description"));
            if (c.has("_pics")) for (JsonElement e : c.getAsJsonArray("_pics")) body += "\n[img]" + s(e.getAsJsonObject(), "imgPath");
        } else if (parts.length == 2 && parts[0].equals("politics") && question(parts[1]) != null) {
            title = s(question(parts[1]), "title");
            body = s(question(parts[1]), "content");
        }
        if (title == null) return null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String line : body.split("\n")) {
            if (line.startsWith("[img]")) b.append("<p><img src=\"").append(esc(line.substring(5))).append("\"></p>");
            else b.append("<p>").append(esc(line)).append("</p>");
        }
        return b.append("<script>function initJs(fontSize, wifi) {}</script></body></html>").toString();
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
