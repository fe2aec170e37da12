/*
 * Stand-in for the station's chat and danmaku websocket server (/ws/nettynet): one room per objId.
 * A join message ({"objId","userId","wscode":"0","sign","timestamp"}, no txt) puts the socket in the room of objId.
 * A message with txt goes to everyone in its room (the sender too): in a live scene's room (objId = a scene id) as the
 * danmaku {"txt","objId"} that SocketDanmuBean reads; in any other room (a TV/FM channel or an episode) it is stored
 * as a chat message and sent as {"status","list":[{"userId","createtime","txt","user":{"username","headimg"}}]},
 * the shape ChatMessageListBean reads; rftComment/list then returns it as history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class Rooms {

    private final Store store;
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();
    /** Per socket: {objId, userId} of its join. */
    private final Map<WebSocket, String[]> members = new HashMap<>();

    Rooms(Store store) { this.store = store; }

    /** A listener for one upgraded connection (MockResponse.withWebSocketUpgrade). */
    WebSocketListener listener() {
        return new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) { handle(ws, text); }
            @Override public void onClosing(WebSocket ws, int code, String reason) { leave(ws); ws.close(1000, null); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { leave(ws); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { leave(ws); }
        };
    }

    /** How many sockets are in the room of objId (for tests). */
    int size(String objId) {
        synchronized (store) { return rooms.getOrDefault(objId, new LinkedHashSet<>()).size(); }
    }

    private void join(WebSocket ws, String objId, String userId) {
        leave(ws);
        if (objId == null) return;
        rooms.computeIfAbsent(objId, k -> new LinkedHashSet<>()).add(ws);
        members.put(ws, new String[]{objId, userId});
    }

    private void leave(WebSocket ws) {
        synchronized (store) {
            String[] me = members.remove(ws);
            if (me != null && rooms.containsKey(me[0])) rooms.get(me[0]).remove(ws);
        }
    }

    private void handle(WebSocket ws, String text) {
        JsonObject m;
        try { m = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return; }
        String objId = Store.s(m, "objId"), userId = Store.s(m, "userId"), txt = Store.s(m, "txt");
        String out;
        List<WebSocket> targets;
        synchronized (store) {
            String[] me = members.get(ws);
            if (txt == null) { join(ws, objId, userId); return; }
            if (objId == null && me != null) objId = me[0];
            if (objId == null || Store.blank(txt)) return;
            if (me == null || !objId.equals(me[0])) join(ws, objId, userId);
            else if (Store.blank(userId)) userId = me[1];
            JsonObject o = new JsonObject();
            if (store.isScene(objId)) {
                o.addProperty("txt", txt.trim());
                o.addProperty("objId", objId);
            } else {
                JsonArray list = new JsonArray();
                list.add(store.addChat(objId, Store.blank(userId) ? "" : userId, txt.trim()));
                o.addProperty("status", "200");
                o.addProperty("msg", "成功");
                o.add("list", list);
            }
            out = o.toString();
            targets = new ArrayList<>(rooms.get(objId));
        }
        for (WebSocket t : targets) t.send(out);
    }
}
