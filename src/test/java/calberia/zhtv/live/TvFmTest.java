/*
 * Checks the live TV and radio screen, which is launched with LOOK_LISTEN 1 or 2 and an optional
 * LIVE_ID. It must show one tab per channel, select the given channel (the first when LIVE_ID is
 * null), and have that pager page play its stream. Each test polls for asynchronous loads with
 * waitUntil, then reaches a page's VideoFragment through page(), which reads the fragment
 * registered under its position tag. playable() must run before a stream starts so the shadowed
 * MediaPlayer can prepare it.
 */
package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dueeeke.videocontroller.StandardAudioController;
import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.fragment.LeaveMsgFragment;
import calberia.zhtv.ui.main.fragment.VideoChatFragment;
import calberia.zhtv.ui.main.fragment.VideoFragment;
import calberia.zhtv.ui.main.fragment.VideoPlayFragment;

/** Job 2: TV (LOOK_LISTEN 1) and radio (2): a tab per channel, the given one selected and playing, its sub-tabs. */
public class TvFmTest extends LiveScreenTest {

    /**
     * lookListen 1 selects TV and 2 radio; liveId names the channel to select, and the radio test
     * passes null.
     */
    private static Intent intent(int lookListen, String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("LOOK_LISTEN", lookListen);
        intent.putExtra("LIVE_ID", liveId);
        return intent;
    }

    @Test
    public void tvChannels() {
        // Registered before the activity starts, because the selected page starts this stream as
        // soon as it loads, and isPlaying is awaited below.
        playable(host() + "/media/tv2.m3u8");
        VideoPlayerActivity tv = start(VideoPlayerActivity.class, intent(1, "tv2"));
        TabLayout tabs = tv.findViewById(R.id.tab_channel);
        ViewPager pager = tv.findViewById(R.id.view_pager);
        // The channel list arrives asynchronously, so the tab count is polled rather than read
        // right after start.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("综合频道", tabs.getTabAt(0).getText().toString());
        assertEquals("生活频道", tabs.getTabAt(1).getText().toString());
        // tv2 is the second channel, so both the tab and the pager sit at position 1, not 0.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());

        // the selected channel's page plays its live stream
        waitUntil(() -> page(tv, 1) != null && page(tv, 1).getView().findViewById(R.id.player) != null);
        View view = page(tv, 1).getView();
        IjkVideoView player = view.findViewById(R.id.player);
        assertEquals(host() + "/media/tv2.m3u8", player.getUrl());
        // Becomes true only once the shadowed player has prepared the stream registered through
        // playable().
        waitUntil(player::isPlaying);
        // The TV page has no message sub-tab; on the radio page rb_comment is visible.
        assertEquals(View.GONE, view.findViewById(R.id.rb_comment).getVisibility());

        // sub-tab "play": the channel's programmes; a programme opens on demand
        VideoPlayFragment programmes = find(page(tv, 1).getChildFragmentManager(), VideoPlayFragment.class); // the selected page's, not page 0's if that loaded first
        RecyclerView grid = programmes.getView().findViewById(R.id.irc);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The tap must start VideoActivity with the programme id and the same LOOK_LISTEN, read
        // back from the shadow's queue of started activities.
        clickRow(grid, "生活帮");
        Intent programme = shadowOf(tv).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), programme.getComponent().getClassName());
        assertEquals("p13", programme.getStringExtra("PROGRAM_ID"));
        assertEquals(1, programme.getIntExtra("LOOK_LISTEN", -1));

        // sub-tab "chat": the channel's chat room
        view.findViewById(R.id.rb_chat).performClick();
        idle();
        VideoChatFragment chat = fragment(tv, VideoChatFragment.class);
        assertTrue(chat.isVisible());
        assertEquals("tv2", chat.getArguments().getString("CHAT_ID"));
        // Switching sub-tabs hides the programme fragment without removing it, so the reference
        // taken earlier can still be queried.
        assertTrue(programmes.isHidden());
    }

    @Test
    public void radioChannels() {
        VideoPlayerActivity fm = start(VideoPlayerActivity.class, intent(2, null));
        TabLayout tabs = fm.findViewById(R.id.tab_channel);
        // One condition covers the tabs and the loaded page together, since page(fm, 0) stays null
        // until the fragment has a view.
        waitUntil(() -> tabs.getTabCount() == 2 && page(fm, 0) != null && page(fm, 0).getView().findViewById(R.id.player) != null);
        assertEquals("新闻广播", tabs.getTabAt(0).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        View view = page(fm, 0).getView();
        IjkVideoView player = view.findViewById(R.id.player);
        assertEquals(host() + "/media/fm1.mp3", player.getUrl());
        // The audio controller is nested inside the player, so the whole view tree is searched.
        assertTrue(findController(player));

        // radio has the message sub-tab
        View message = view.findViewById(R.id.rb_comment);
        assertEquals(View.VISIBLE, message.getVisibility());
        message.performClick();
        idle();
        assertTrue(fragment(fm, LeaveMsgFragment.class).isVisible());

        // another channel: its page plays its own stream
        playable(host() + "/media/fm2.mp3");
        // fm2 was made playable just before, so the second page can prepare its stream once it
        // loads.
        tabs.getTabAt(1).select();
        waitUntil(() -> page(fm, 1) != null && page(fm, 1).getView().findViewById(R.id.player) != null);
        IjkVideoView second = page(fm, 1).getView().findViewById(R.id.player);
        assertEquals(host() + "/media/fm2.mp3", second.getUrl());
        waitUntil(second::isPlaying);
    }

    /** Lets the shadowed MediaPlayer prepare the stream. */
    private static void playable(String url) {
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The loaded VideoFragment of pager position i (the pager's fragments are tagged by position). */
    private static VideoFragment page(VideoPlayerActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Looks the fragment up by the tag android:switcher:<pager id>:<position> that
        // FragmentPagerAdapter gives each page.
        VideoFragment f = (VideoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
        // A fragment that exists but has no view yet counts as not loaded, so callers can poll for
        // null and then use getView() without another check.
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Depth-first search that returns true at the first StandardAudioController, whether the view
     * itself or any descendant, and false when there is none.
     */
    private static boolean findController(View view) {
        if (view instanceof StandardAudioController) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (findController(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
