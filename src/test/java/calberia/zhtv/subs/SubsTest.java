package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.fragment.SubsMainFragment;
import calberia.zhtv.ui.user.activity.MySubsActivity;

/** Shared steps of the subscription tests: a logged-in user, the subscriptions tab, rows by text, and what "我的订阅" shows. */
abstract class SubsTest extends ScreenTest {

    static void login(String userId) {
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        SPUtils.setSharedBooleanData(RuntimeEnvironment.getApplication(), "IS_LOGIN", true);
    }

    /** Starts the main screen and taps the subscriptions tab. */
    Fragment openSubsTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_subs).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubsMainFragment) return f;
        }
        throw new AssertionError("no subscriptions tab");
    }

    /** The shown row of the list whose texts contain text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String button(RecyclerView list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.btn_subs)).getText().toString();
    }

    /** Opens 我的订阅 (as the mine tab does) and pulls it until it shows name, or (null) its empty state. */
    void awaitMySubs(String name) {
        MySubsActivity my = start(MySubsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySubsActivity.class));
        RecyclerView list = my.findViewById(R.id.irc);
        View empty = my.findViewById(R.id.rl_state);
        waitUntil(() -> {
            if (name == null ? empty.isShown() : texts(list).contains(name)) return true;
            ((SmartRefreshLayout) my.findViewById(R.id.refreshLayout)).autoRefresh();
            return false;
        });
        my.finish();
    }

    /** The row of the list whose texts contain text, scrolled into view, or null. */
    static View shown(RecyclerView list, String text) {
        for (int pos = 0; row(list, text) == null && pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            idle();
        }
        return row(list, text);
    }

    /**
     * The rows of 天气早知道's day (seed 3001-3007) in list, on screen: each kind shows and works, and
     * the audio player is freed by close.
     */
    static void weatherRows(Activity screen, RecyclerView list, Runnable close) {
        // an unknown content type and a live channel without a picture show; the channel opens its player
        assertTrue(shown(list, "气象小知识") != null);
        shown(list, "气象频道直播").findViewById(R.id.rl_item_root).performClick();
        assertEquals("tv1", shadowOf(screen).getNextStartedActivity().getStringExtra("LIVE_ID"));
        ImageView cover = shown(list, "寒潮专题").findViewById(R.id.iv_news_pic1);
        waitUntil(() -> cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder);
        // each video row has its own controls
        View video1 = shown(list, "云图动画");
        View video2 = shown(list, "台风路径");
        assertTrue(controls(video1) != null && controls(video2) != null);

        String today = SERVER.baseUrl() + "/media/a3001.mp3";
        String tomorrow = SERVER.baseUrl() + "/media/a3007.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(today), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tomorrow), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View playToday = shown(list, "今日播报").findViewById(R.id.btn_play);
        long before = SystemClock.uptimeMillis();
        playToday.performClick();
        assertTrue(SystemClock.uptimeMillis() - before < 1000); // the tap does not wait the second the stream takes to load
        later(1500);
        MediaPlayer player = players.get(0);
        assertTrue(player.isPlaying());
        // the other audio row shows its tally, and a tap on it plays it; pause and play go on from where it stopped
        View tomorrowRow = shown(list, "明日播报");
        assertTrue(texts(tomorrowRow).contains("预报"));
        View play = tomorrowRow.findViewById(R.id.btn_play);
        play.performClick();
        later(1500);
        assertEquals(DataSource.toDataSource(tomorrow), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.item_audio_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        later(2000);
        play.performClick();
        assertFalse(player.isPlaying());
        play.performClick();
        assertTrue(player.isPlaying() && player.getCurrentPosition() >= 2000);
        close.run();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static StandardVideoController controls(View view) {
        if (view instanceof StandardVideoController) return (StandardVideoController) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StandardVideoController c = controls(((ViewGroup) view).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }
}
