/*
 * Drives the live-scene detail screen, LiveDetailActivity, through three scene contents whose
 * server data put it before, during and after the live, checking what each state shows and offers.
 * Each test opens the screen through open with a content id, then idles the main looper until the
 * server's answers have reached the views. The during-live test signs in, switches cameras, opens
 * reports, toggles the danmaku layer, sends through the keyboard action and through a second
 * websocket, and collects. The other two cover booking a reminder, the signed-out send, the
 * replay, leaving the room and a failed detail request. Private helpers walk the view tree for a
 * view by class or by exact text, and read the danmaku texts by reflection.
 */
package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SinglePlayerActivity;
import calberia.zhtv.ui.main.live.LiveOnlineFragment;
import calberia.zhtv.ui.main.live.VideoItemFragment;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Job 5: a live scene before (1008), during (1009, two cameras) and after (1010) the live. */
public class LiveSceneTest extends LiveScreenTest {

    /**
     * The content id travels in the CONTENT_ID extra; start keeps the controller so the base class
     * destroys the screen after the test.
     */
    private LiveDetailActivity open(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        return start(LiveDetailActivity.class, intent);
    }

    @Test
    public void sceneDuringTheLive() throws Exception {
        // login writes the user id and the signed-in flag into shared preferences before the
        // screen starts, so the screen reads a signed-in user from its first request.
        login("u2");
        LiveDetailActivity scene = open("1009");
        TextView online = scene.findViewById(R.id.onlinecount);
        // The title is set only once the detail answer arrives from the server's thread, so this
        // wait comes before the plain assertions that read the same answer.
        waitUntil(() -> "正在直播：新年灯会点亮".equals(((TextView) scene.findViewById(R.id.tvVideoTitle)).getText().toString()));
        assertEquals("现场开始于2026-12-16 18:00", ((TextView) scene.findViewById(R.id.tvSceneTime)).getText().toString());
        // The online count arrives separately, so the wait accepts any number after the label
        // rather than a fixed one.
        waitUntil(() -> online.getText().toString().matches("在线人数：\\d+"));
        assertFalse(texts(scene).contains("预约直播"));

        // two cameras: the first one's stream is set; a tap switches to the other
        RecyclerView cameras = scene.findViewById(R.id.recyclerView);
        IjkVideoView player = scene.findViewById(R.id.player);
        // The adapter can still be null before the detail arrives; checking it first keeps the
        // wait from throwing.
        waitUntil(() -> cameras.getAdapter() != null && cameras.getAdapter().getItemCount() == 2);
        assertEquals(host() + "/media/s802-a.m3u8", player.getUrl());
        // Child 1 is the second camera row; idle lets the switch run before the player's url is
        // read again.
        cameras.getChildAt(1).performClick();
        idle();
        assertEquals(host() + "/media/s802-b.m3u8", player.getUrl());

        // tabs: the reports (photo reports open the photo screen, video reports the player) and the comments
        TabLayout tabs = scene.findViewById(R.id.tl_news_tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("现场直播", tabs.getTabAt(0).getText().toString());
        assertEquals("边看边聊", tabs.getTabAt(1).getText().toString());
        // fragment also searches child fragment managers, so the reports list is found even when
        // its fragment sits inside another fragment.
        RecyclerView reports = fragment(scene, LiveOnlineFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> reports.getAdapter().getItemCount() == 4);
        // clickRow scrolls row by row until a row shows the text and taps its clickable part;
        // getNextStartedActivity then consumes the intent that tap started, so each check reads
        // its own click's intent.
        clickRow(reports, "主灯组亮灯。");
        Intent photo = shadowOf(scene).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(List.of(host() + "/img/r2.png"), photo.getSerializableExtra("PHOTO_BIG_LIST"));
        clickRow(reports, "现场视频。");
        Intent video = shadowOf(scene).getNextStartedActivity();
        assertEquals(SinglePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(host() + "/media/r4.mp4", video.getStringExtra("VIDEO_URL"));

        // the danmaku switch shows the danmaku layer
        DanmakuView danmaku = find(player, DanmakuView.class);
        // isShown is false when the view or any ancestor is not visible, so the layer starts
        // hidden.
        assertFalse(danmaku.isShown());
        // The toggle is found by its shown label, not an id; if no view shows that label, textView
        // returns null and the click throws.
        TextView toggle = textView(player, scene.getString(R.string.widget_danmu_off));
        toggle.performClick();
        assertEquals(View.VISIBLE, danmaku.getVisibility());
        assertEquals(scene.getString(R.string.widget_danmu_on), toggle.getText().toString());

        // back in fullscreen only leaves fullscreen: the screen stays, in its room
        textView(player, "全屏").performClick();
        scene.onBackPressed();
        assertFalse(player.isFullScreen() || scene.isFinishing());

        // the keyboard's send: a danmaku to the scene's room (it comes back onto the player) and a comment
        waitUntil(() -> SERVER.roomSize("s802") >= 1);
        EditText input = scene.findViewById(R.id.detail_bottom_bar_edit);
        input.setText("灯会真漂亮");
        // IME_ACTION_SEND imitates the keyboard's send key; this one action both puts a danmaku
        // into the room and posts a comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> danmakuTexts(danmaku).contains("灯会真漂亮"));
        RecyclerView comments = fragment(scene, VideoItemFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> texts(comments).contains("灯会真漂亮"));
        // the scene needs no review: each comment in a row gets the server's own answer
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        input.setText("再说一句");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // a refresh of the comments whose request fails still ends
        SmartRefreshLayout talk = fragment(scene, VideoItemFragment.class).getView().findViewById(R.id.refreshLayout);
        // failedRefreshEnds fails the path on the server, pulls to refresh, waits until refreshing
        // stops and restores the path in a finally block even if the wait times out.
        failedRefreshEnds(talk, "mscene/getQuickComment");

        // another viewer's danmaku arrives
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(SERVER.baseUrl().replaceFirst("^http", "ws") + "/ws/nettynet").build(), new WebSocketListener() { });
        // The message names the room through objId and carries no userId.
        other.send("{\"objId\":\"s802\",\"txt\":\"现场人好多\"}");
        waitUntil(() -> danmakuTexts(danmaku).contains("现场人好多"));
        other.close(1000, null);

        // collect, then take it back
        scene.findViewById(R.id.detail_bottom_bar_collection).performClick();
        // collected asks the server directly, so this checks the server's record rather than the
        // screen; the quotes keep the id from matching inside a longer one.
        waitUntil(() -> collected("u2").contains("\"1009\""));
        scene.findViewById(R.id.detail_bottom_bar_collection).performClick();
        waitUntil(() -> !collected("u2").contains("\"1009\""));

        // share opens the share board
        scene.findViewById(R.id.detail_bottom_bar_share).performClick();
        // The board is checked right after the click with no wait, so it opens without a server
        // round trip.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sceneBeforeTheLive() {
        // No login here, so the screen opens for a guest.
        LiveDetailActivity guest = open("1008");
        waitUntil(() -> "直播预告".equals(((TextView) guest.findViewById(R.id.tvTitle)).getText().toString()));
        // texts collects only visible views, so this proves both lines are shown one after the
        // other, not merely set.
        assertTrue(texts(guest).contains("本次直播于2026-12-31 20:00开始\n预约直播\n")); // shown, not only set
        assertEquals(View.GONE, guest.findViewById(R.id.player).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.tab_edit).getVisibility()); // no comments before the live
        TextView appoint = guest.findViewById(R.id.btn_appoint);
        assertEquals("预约直播", appoint.getText().toString());
        // the reminder needs a signed-in user
        appoint.performClick();
        // Without a user the tap opens the login screen instead of calling the server.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // signed in there, the same screen books the reminder for the user, then takes it back
        login("u1");
        idle(); // back from the login screen
        // calls counts requests on the path carrying all given parameters; counting first lets the
        // next assertion see exactly one new booking, whatever ran before.
        int booked = SERVER.calls("mscene/userDyRecord", "type=1", "userId=u1");
        appoint.performClick();
        waitUntil(() -> "取消预约".equals(appoint.getText().toString()));
        assertEquals(booked + 1, SERVER.calls("mscene/userDyRecord", "type=1", "userId=u1"));
        appoint.performClick();
        waitUntil(() -> "预约直播".equals(appoint.getText().toString()));

        // A fresh screen for the same content, opened after the cancel, shows the booking label
        // again and then books and cancels on its own.
        LiveDetailActivity user = open("1008");
        TextView button = user.findViewById(R.id.btn_appoint);
        waitUntil(() -> "直播预告".equals(((TextView) user.findViewById(R.id.tvTitle)).getText().toString()));
        assertEquals("预约直播", button.getText().toString());
        button.performClick();
        waitUntil(() -> "取消预约".equals(button.getText().toString()));
        button.performClick();
        waitUntil(() -> "预约直播".equals(button.getText().toString()));
        user.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sceneAfterTheLive() {
        LiveDetailActivity scene = open("1010");
        TabLayout tabs = scene.findViewById(R.id.tl_news_tabLayout);
        // Only one tab is left after the live; waiting on the count covers the time until the
        // detail answer rebuilds the tabs.
        waitUntil(() -> tabs.getTabCount() == 1);
        assertEquals("边看边聊", tabs.getTabAt(0).getText().toString());
        IjkVideoView player = scene.findViewById(R.id.player);
        // The url is read straight after the tab wait, as both come from the same detail answer.
        assertEquals(host() + "/media/s803-replay.mp4", player.getUrl());
        assertEquals(View.VISIBLE, player.getVisibility());

        // a comment or danmaku needs a signed-in user: the keyboard's send opens the login screen
        EditText input = scene.findViewById(R.id.detail_bottom_bar_edit);
        input.setText("回看很精彩");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Nobody is signed in in this test, so the send opens the login screen instead of sending.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(scene).getNextStartedActivity().getComponent().getClassName());

        // leaving the scene leaves its chat room: the socket is closed
        waitUntil(() -> SERVER.roomSize("s803") == 1);
        scene.onBackPressed();
        waitUntil(() -> SERVER.roomSize("s803") == 0);

        // without its detail (the request fails) no comment bar is offered, as no room is open to send into
        SERVER.fail("mcontent/getSceneDetail2", true);
        try {
            // The count taken first lets the wait end only once the new screen's own failing
            // request has been made.
            int asked = SERVER.calls("mcontent/getSceneDetail2", "contentId=1010");
            LiveDetailActivity failed = open("1010");
            waitUntil(() -> SERVER.calls("mcontent/getSceneDetail2", "contentId=1010") > asked);
            assertEquals(View.GONE, failed.findViewById(R.id.tab_edit).getVisibility());
        } finally {
            SERVER.fail("mcontent/getSceneDetail2", false);
        }
    }

    /** The texts of the danmaku the view holds (the stand-in keeps them in its items). */
    private static List<String> danmakuTexts(DanmakuView view) {
        // danmakuTexts copies the view's private mItems list before looping, so the loop walks a
        // snapshot; each item's private danmaku field holds the BaseDanmaku whose text is read,
        // and String.valueOf turns a null text into "null".
        List<String> out = new ArrayList<>();
        try {
            Field items = DanmakuView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            for (Object item : new ArrayList<>((List<?>) items.get(view))) {
                Field d = item.getClass().getDeclaredField("danmaku");
                d.setAccessible(true);
                out.add(String.valueOf(((BaseDanmaku) d.get(item)).text));
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access becomes a test failure carrying the cause.
            throw new AssertionError(e);
        }
        return out;
    }

    /**
     * The view itself is tested before its children, and the first match of the depth-first walk
     * wins.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView textView(View view, String text) {
        // The whole text must equal the label; a view whose text only contains it does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
