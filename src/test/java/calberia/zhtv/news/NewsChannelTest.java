/*
 * Checks the channel editor. It lists the user's channels and the others; in edit mode taps move
 * channels between the two grids; back saves the choice and announces it; and outside edit mode a
 * tap announces a jump and closes the screen. The announcements are caught by an RxManager that
 * subscribes to NEWS_CHANNEL_CHANGED and CHANNEL_JUMP before the screen opens and adds strings to
 * a list. The bus is cleared in finally so its subscriptions end with the test.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pdmi.common.baserx.RxManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.NewsChannelActivity;

/** Job 4: channel editing: edit, remove, add, back saves through saveSubscibe, a tap jumps to a channel. */
public class NewsChannelTest extends ScreenTest {

    /**
     * Joins the labels in adapter order with commas, e.g. "推荐,本地,视频,专题". Every position needs a
     * bound view holder, or the lookup returns null and this throws.
     */
    static String names(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the grid lays out its changes
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView label = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_label);
            sb.append(i == 0 ? "" : ",").append(label.getText());
        }
        return sb.toString();
    }

    static void tap(RecyclerView rv, int position) {
        // Clicks by adapter position, so the row must be laid out.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void editSaveBackAndJump() {
        // A device of its own, so the saved choice reaches no other test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "news-channel-editor");
        List<Object> events = new ArrayList<>();
        RxManager bus = new RxManager();
        bus.on("NEWS_CHANNEL_CHANGED", o -> events.add("changed"));
        // Jump events record their payload, so the check below can tell which channel was chosen.
        bus.on("CHANNEL_JUMP", o -> events.add("jump " + o));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsChannelActivity.class);
            intent.putExtra("PID", "c100");
            NewsChannelActivity editor = start(NewsChannelActivity.class, intent);
            waitUntil(() -> editor.findViewById(R.id.rv_label_user) != null);
            RecyclerView mine = editor.findViewById(R.id.rv_label_user);
            RecyclerView other = editor.findViewById(R.id.rv_label_other);
            waitUntil(() -> mine.getAdapter().getItemCount() == 4);
            assertEquals("推荐,本地,视频,专题", names(mine));
            assertEquals("科技,体育", names(other));

            editor.findViewById(R.id.tv_label_edit).performClick();
            idle();
            // In edit mode position 1, 本地, leaves the user's grid.
            tap(mine, 1);
            assertEquals("推荐,视频,专题", names(mine));
            // Removing 本地 put it at the front of the other grid (本地,科技,体育), so position 1 here is
            // 科技, and it moves to the end of the user's grid.
            tap(other, 1);
            assertEquals("推荐,视频,专题,科技", names(mine));
            assertEquals("本地,体育", names(other));

            // Back leaves edit mode first; the edit is saved and the news tab told.
            assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(editor.isFinishing());
            waitUntil(() -> events.contains("changed"));
            // The saved ids follow the user's grid in its new order, and a count of exactly 1
            // shows the save ran once.
            assertEquals(1, SERVER.calls("mchannel/saveSubscibe", "channelIds=c101,c103,c104,c105"));

            // Outside edit mode a tap jumps to that channel and closes the editor.
            tap(mine, 1);
            assertTrue(editor.isFinishing());
            waitUntil(() -> events.contains("jump 视频"));
        } finally {
            // Ends both subscriptions even when an assertion fails.
            bus.clear();
        }
    }
}
