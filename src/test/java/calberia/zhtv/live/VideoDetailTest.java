package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.CommentActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;

/** Job 6: a video article: its video and details, a comment, collect, share, and a related video played in place. */
public class VideoDetailTest extends LiveScreenTest {

    private VideoDetailActivity open(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        return start(VideoDetailActivity.class, intent);
    }

    @Test
    public void videoArticle() {
        VideoDetailActivity screen = open("1004");
        login("u2"); // signed in after the screen opened, as through its login prompt
        TextView title = screen.findViewById(R.id.video_title);
        IjkVideoView player = screen.findViewById(R.id.player);
        waitUntil(() -> "视频：港口夜景延时摄影".equals(title.getText().toString()));
        assertEquals("2026-12-14 20:00  视频部", ((TextView) screen.findViewById(R.id.video_date)).getText().toString());
        assertEquals(host() + "/media/v1004.mp4", player.getUrl());

        // a comment through the keyboard's send: counted on the bar at once
        TextView count = screen.findViewById(R.id.detail_bottom_bar_num);
        int before = Integer.parseInt(count.getText().toString());
        EditText input = screen.findViewById(R.id.detail_bottom_bar_edit);
        input.setText("夜景很美");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        screen.findViewById(R.id.detail_bottom_bar_comment).performClick();
        idle();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), list.getComponent().getClassName());

        // collect: a second visit shows it collected; then it is taken back
        screen.findViewById(R.id.detail_bottom_bar_collection).performClick();
        waitUntil(() -> collected("u2").contains("\"1004\""));
        VideoDetailActivity again = open("1004");
        CheckBox store = again.findViewById(R.id.detail_bottom_bar_collection);
        waitUntil(() -> store.isChecked() && "视频：港口夜景延时摄影".equals(((TextView) again.findViewById(R.id.video_title)).getText().toString()));
        store.performClick();
        waitUntil(() -> !collected("u2").contains("\"1004\""));
        VideoDetailActivity third = open("1004");
        waitUntil(() -> "视频：港口夜景延时摄影".equals(((TextView) third.findViewById(R.id.video_title)).getText().toString()));
        assertFalse(((CheckBox) third.findViewById(R.id.detail_bottom_bar_collection)).isChecked());

        // share opens the share board
        screen.findViewById(R.id.detail_bottom_bar_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // related videos: a tap plays that video here and shows its details
        RecyclerView related = screen.findViewById(R.id.irc);
        waitUntil(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 4);
        int asked = SERVER.calls("mcontent/getArticleDetails", "contentId=1005", "userId=u2");
        clickRow(related, "视频：市民运动会开幕");
        assertEquals(host() + "/media/v1005.mp4", player.getUrl());
        waitUntil(() -> "视频：市民运动会开幕".equals(title.getText().toString()));
        assertEquals(asked + 1, SERVER.calls("mcontent/getArticleDetails", "contentId=1005", "userId=u2")); // as the signed-in user
    }

    @Test
    public void closedCommentsThenARelatedVideoAndAMissingDetail() {
        // a video closed to comments: no edit box, and no comment bar or count through layout passes
        VideoDetailActivity screen = open("2003");
        TextView title = screen.findViewById(R.id.video_title);
        waitUntil(() -> "交警提示：雨天行车注意安全".equals(title.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.findViewById(R.id.detail_bottom_bar_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.detail_bottom_bar_comment).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.detail_bottom_bar_num).getVisibility());
        // a related video open to comments brings the edit box back
        RecyclerView related = screen.findViewById(R.id.irc);
        waitUntil(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 4);
        clickRow(related, "视频：港口夜景延时摄影");
        waitUntil(() -> "视频：港口夜景延时摄影".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_bottom_bar_edit).getVisibility());

        // the detail request fails: a comment still goes out and is confirmed
        login("u2");
        SERVER.fail("mcontent/getArticleDetails", true);
        try {
            EditText input = open("1005").findViewById(R.id.detail_bottom_bar_edit);
            input.setText("开幕式很热闹");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            waitUntil(() -> "发表评论成功,等待审核".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SERVER.fail("mcontent/getArticleDetails", false);
        }
    }
}
