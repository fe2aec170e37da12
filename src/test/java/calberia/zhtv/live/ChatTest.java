package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.fragment.VideoChatFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Job 4: a channel's chat: history, the join over the websocket, a typed message with an emotion, another user's message. */
public class ChatTest extends LiveScreenTest {

    @Test
    public void channelChat() {
        login("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("LOOK_LISTEN", 1);
        intent.putExtra("LIVE_ID", "tv1");
        VideoPlayerActivity tv = start(VideoPlayerActivity.class, intent);
        ViewPager pager = tv.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getChildCount() > 0 && tv.findViewById(R.id.rb_chat) != null);
        tv.findViewById(R.id.rb_chat).performClick();
        idle();
        View chat = fragment(tv, VideoChatFragment.class).getView();
        ExpandableListView list = chat.findViewById(R.id.chat_list);

        // the history of tv1, its replies shown under their message (one without a user); the fragment joins the room
        waitUntil(() -> texts(list).contains("今晚的新闻很精彩"));
        String history = texts(list);
        assertTrue(history, history.contains("大家好") && history.contains("谢谢收看") && history.contains("新闻观众"));
        assertTrue(history, history.contains("明晚再见"));
        waitUntil(() -> SERVER.roomSize("tv1") >= 1);

        // typed text with an emotion from the panel goes to the room and comes back into the list
        EditText input = chat.findViewById(R.id.edit_text);
        input.setText("晚上好");
        input.setSelection(input.length());
        chat.findViewById(R.id.emotion_button).performClick();
        idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emotion_layout).getVisibility());
        GridView emotions = chat.findViewById(R.id.gv_emotion);
        String emotion = (String) emotions.getAdapter().getItem(0);
        emotions.performItemClick(emotions.getChildAt(0), 0, 0);
        assertEquals("晚上好" + emotion, input.getText().toString());
        chat.findViewById(R.id.emotion_send).performClick();
        assertEquals("", input.getText().toString());
        waitUntil(() -> texts(list).contains("晚上好" + emotion));

        // another user's message arrives
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(SERVER.baseUrl().replaceFirst("^http", "ws") + "/ws/nettynet").build(), new WebSocketListener() { });
        other.send("{\"objId\":\"tv1\",\"userId\":\"u2\",\"txt\":\"新闻观众来了\"}");
        waitUntil(() -> texts(list).contains("新闻观众来了"));
        other.close(1000, null);
    }
}
