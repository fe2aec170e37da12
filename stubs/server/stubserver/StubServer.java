/*
 * Stand-in for the station's news server (media.example: the /api/ paths of ApiService, the upload URLs
 * user/uploadFile, user/uploadFileBatch and leaveMsg/FileUpload, the chat/danmaku websocket /ws/nettynet and the
 * H5 pages), and for its SMS gateway (codes are printed): a small working server on loopback over okhttp3
 * mockwebserver. This class is the dispatcher; Store holds the data and rules, Rooms the websocket rooms, and
 * stubs/server/seed.json the seed data. The app reaches it through the system property zhtv.api.host = baseUrl().
 * Start: java stubserver.StubServer [port] (0 or none = any free port); it prints its base URL and serves until stopped.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class StubServer extends Dispatcher {

    /** The picture served for every image URL (/img/...): a small solid PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAARElEQVR42u3PQQkAAAgEsOv/MYRBrGYFv8JgBZbqeS0CAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAlcLuGNNWrrDHPIAAAAASUVORK5CYII=");

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final Rooms rooms;
    private final String baseUrl;
    /** Test hooks: API paths that answer as a failed server (HTTP 500), and every API request asked (see calls). */
    private final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final List<HttpUrl> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Test hook: API paths whose answers come a second late, as from a slow server. */
    private final java.util.Set<String> slow = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StubServer(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + server.getPort();
        store = new Store(baseUrl);
        rooms = new Rooms(store);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), with a fresh store from the seed. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** e.g. "http://127.0.0.1:PORT": the value for the system property zhtv.api.host. */
    public String baseUrl() {
        return baseUrl;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    /** The last SMS code any stub server in this JVM issued (user/sendAuthCode), or null. */
    public static String lastSmsCode() {
        return Store.lastSmsCode;
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCode(phone);
        }
    }

    /**
     * While on, the API path (e.g. "mchannel/addSubscibeShow") answers HTTP 500, as a failing server would, and a
     * media path (e.g. "media/ad.mp4") breaks off halfway through its body after a pause, as a flaky network would.
     */
    public void fail(String apiPath, boolean on) {
        if (on) failing.add(apiPath); else failing.remove(apiPath);
    }

    /** While on, the API path answers a second late (it is handled at once). */
    public void slow(String apiPath, boolean on) {
        if (on) slow.add(apiPath); else slow.remove(apiPath);
    }

    /** How many requests the API path (e.g. "mcontent/getContentList") has had with all the given name=value parameters. */
    public int calls(String apiPath, String... params) {
        int k = 0;
        synchronized (calls) {
            outer:
            for (HttpUrl u : calls) {
                if (!u.encodedPath().equals("/api/" + apiPath)) continue;
                for (String p : params) {
                    String[] nv = p.split("=", 2);
                    if (!nv[1].equals(u.queryParameter(nv[0]))) continue outer;
                }
                k++;
            }
        }
        return k;
    }

    /** How many websocket clients have joined the room of objId. */
    public int roomSize(String objId) {
        return rooms.size(objId);
    }

    /** Sets the start-up ad's showType (1 pictures, 2 video, other: no ad); returns the one it replaces. */
    public int splashShowType(int showType) {
        synchronized (store) {
            int old = store.splash.get("showType").getAsInt();
            store.splash.addProperty("showType", showType);
            return old;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String path = url.encodedPath();
            if (path.equals("/ws/nettynet")) return new MockResponse().withWebSocketUpgrade(rooms.listener());
            if (path.startsWith("/img/")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            if (path.startsWith("/media/")) {
                MockResponse media = media(path);
                return failing.contains(path.substring(1))
                        ? media.setBodyDelay(300, TimeUnit.MILLISECONDS).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) : media;
            }
            if (path.startsWith("/upload/")) return stored(path.substring("/upload/".length()));
            if (path.startsWith("/html/")) {
                String html;
                synchronized (store) { html = store.page(path); }
                return html == null ? notFound() : new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
            }
            if (!path.startsWith("/api/")) return notFound();
            calls.add(url);
            if (failing.contains(path.substring("/api/".length()))) {
                return new MockResponse().setResponseCode(500).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Store.err("服务器错误").toString());
            }
            Map<String, String> q = new HashMap<>();
            for (String name : url.queryParameterNames()) q.put(name, url.queryParameter(name));
            List<Map.Entry<String, byte[]>> files = new ArrayList<>();
            String type = request.getHeader("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(type, request.getBody().readByteArray(), q, files);
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
                for (String name : form.queryParameterNames()) q.put(name, form.queryParameter(name));
            }
            JsonObject answer;
            synchronized (store) { answer = api(path.substring("/api/".length()), q, files); }
            if (answer == null) return notFound();
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer.toString())
                    .setHeadersDelay(slow.contains(path.substring("/api/".length())) ? 1000 : 0, TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = Store.err("服务器错误: " + e);
            return new MockResponse().setResponseCode(500).setHeader("Content-Type", "application/json; charset=utf-8").setBody(err.toString());
        }
    }

    private JsonObject api(String p, Map<String, String> q, List<Map.Entry<String, byte[]>> files) {
        Store s = store;
        switch (p) {
            // accounts
            case "user/sendAuthCode": return s.sendAuthCode(q);
            case "user/isRegister": return s.isRegister(q);
            case "user/doMRegis": return s.register(q);
            case "user/doMLogin": return s.login(q);
            case "user/doMThirdLoginout": return s.thirdLogin(q);
            case "user/doMLoginout": return s.logout(q);
            case "user/getInfo": return s.getInfo(q);
            case "user/updateInfo": return s.updateInfo(q);
            case "user/doChangePass": return s.changePass(q);
            case "user/doVerifyPhoneAndModPass": return s.resetPass(q);
            case "user/doMergeBindCheck": return s.bindCheck(q);
            case "user/doMergeBindPhone": return s.setPhone(q, "绑定成功");
            case "user/changePhone": return s.setPhone(q, "修改成功");
            case "user/setInviteCode": return s.setInviteCode(q);
            case "user/getCommentList": return s.myComments(q);
            case "user/getMsgList": return s.msgList(q);
            case "user/doReadMsg": return s.readMsg(q);
            case "entrysample/queryEntryList": return s.enrolls(q);
            case "appInstallInfo/save": return s.saveInstall(q);
            case "card/savePushCode": return s.savePushCode(q);
            // uploads (multipart POST)
            case "user/uploadFile":
            case "user/uploadFileBatch":
            case "leaveMsg/FileUpload": return s.upload(p, q, files);
            // start-up and search
            case "appStartup/getStartUpList": return s.startUp();
            case "keyword/getHotWord": return s.hotWords(q);
            case "es/search": return s.search(q);
            // channels
            case "mchannel/detailByCode": return s.detailByCode(q);
            case "mchannel/addSubscibeShow": return s.subscribeShow(q.get("pid"), q.get("appid"));
            case "mchannel/saveSubscibe": return s.saveSubscribe(q);
            case "mchannel/allChannel": return s.allChannel(q);
            case "mchannel/addSubscibe": return s.followAccount(q, true);
            case "mchannel/delSubscibe": return s.followAccount(q, false);
            // contents
            case "mcontent/getContentList": return s.contentList(q);
            case "mcontent/getCarouselList": return s.carouselList(q);
            case "mcontent/getPicDetails": return s.picDetails(q);
            case "mcontent/getArticleDetails": return s.articleDetails(q);
            case "mcontent/addReadCountGzh": return s.addRead(q);
            case "mcontent/getReadCount": return s.readCounts(q);
            case "mcontent/getRelated": return s.related(q);
            case "mcontent/doComment": return s.addComment(q);
            case "mcontent/doCollect": return s.collect(q);
            case "mcontent/delCollect": return s.uncollect(q);
            case "mcontent/getCollectList": return s.collectList(q);
            case "mcontent/getOARecentList": return s.recentAccountContents(q);
            case "mcontent/getOAMySubscriptionList": return s.mySubscriptionContents(q);
            case "mcontent/getWechatCount": return s.wechatCount(q);
            case "mcontent/getSceneDetail2": return s.sceneDetail(q);
            // topics
            case "mtopic/getTopicInfo": return s.topicInfo(q);
            case "mtopic/getTopicChannelConetent": return s.topicChannelContent(q);
            case "mtopic/getTopicContents": return s.topicContents(q);
            case "mtopic/getTopicContentList": return s.topicGroup(q);
            // live scenes
            case "mscene/getLiveList": return s.sceneSources(q);
            case "mscene/getReportList": return s.sceneReports(q);
            case "mscene/getQuickComment": return s.quickComments(q);
            case "mscene/userDyRecord": return s.sceneAppointment(q);
            case "mscene/onlineCount": return s.onlineCount(q);
            case "mscene/recordLogin": return s.recordOnline(q);
            // TV and FM
            case "rftChannel/list": return s.tvChannels(q);
            case "rftProgram/tvLiveList": return s.programmes(q, 1);
            case "rftProgram/fmLiveList": return s.programmes(q, 2);
            case "rftProgramMsg/tvVideoList": return s.episodes(q, 1);
            case "rftProgramMsg/fmVideoList": return s.episodes(q, 2);
            case "rftProgramMsg/tvVideoContent": return s.episodeDetail(q.get("programId"), q.get("msgId"), 1);
            case "rftProgramMsg/fmVideoContent": return s.episodeDetail(null, q.get("msgId"), 2);
            case "rftComment/list": return s.chatHistory(q);
            // politics
            case "politics/org": return s.orgList();
            case "politics/list": return s.poliList(q, false);
            case "politics/myPoliticslist": return s.poliList(q, true);
            case "politics/detail": return s.poliDetail(q);
            case "politics/readCount": return s.poliRead(q);
            case "politics/commentCount": return s.poliCommentCount(q);
            case "politics/share": return s.poliShare(q);
            case "politics/save": return s.poliSave(q);
            case "politics/saveComment": return s.poliComment(q);
            case "politics/commentList": return s.poliComments(q);
            // official accounts
            case "publishSign/recommend": return s.recommendAccounts(q);
            case "publishSign/classifyList": return s.classifyList();
            case "publishSign/listByClassify": return s.accountsByClassify(q);
            case "publishSign/followed": return s.followedAccounts(q);
            case "publishSign/getOfficalAccountsInfo": return s.accountInfo(q);
            case "publishSign/contentList": return s.accountContents(q);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- files

    private MockResponse media(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = ext.equals("mp3") ? "audio/mpeg" : ext.equals("m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4";
        // Unlike the station's server, whose media files play, these bodies are not real media: an
        // .mp4 or .mp3 path gets the text "stub media " plus its path under a video or audio type,
        // and an .m3u8 path gets a playlist with no segments, so a player finds nothing it can
        // decode.
        String body = ext.equals("m3u8") ? "#EXTM3U\n#EXT-X-ENDLIST\n" : "stub media " + path;
        return new MockResponse().setHeader("Content-Type", type).setBody(body);
    }

    private MockResponse stored(String name) {
        byte[] bytes;
        synchronized (store) { bytes = store.files.get(name); }
        if (bytes == null) return notFound();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.matches("png|jpg|jpeg|gif|webp") ? "image/" + ext.replace("jpg", "jpeg")
                : ext.matches("mp4|3gp") ? "video/" + ext : ext.matches("mp3|amr|aac|m4a|wav") ? "audio/" + ext : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Store.err("接口不存在").toString());
    }

    /** Splits a multipart/form-data body: text parts go into fields, file parts (with a filename) into files. */
    static void multipart(String contentType, byte[] body, Map<String, String> fields, List<Map.Entry<String, byte[]>> files) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String t = param.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = Math.max(dataStart, next - 2); // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            String name = param(head, "name"), fileName = param(head, "filename");
            if (fileName != null) files.add(new AbstractMap.SimpleEntry<>(fileName, data));
            else if (name != null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String param(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
