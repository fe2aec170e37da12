/*
 * Exercises the main activity. It checks the install report sent to the server on first use and
 * that each of the five bottom tabs shows exactly one body fragment. It also checks the back key,
 * which first takes a playing list video out of full screen, then shows the exit toast, and only
 * on the next press finishes. The video steps reach into the news list's RecyclerView and use
 * Robolectric's media player shadow so the player can start.
 */
package calberia.zhtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.dueeeke.videoplayer.player.IjkVideoView;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.news.NewsListTest;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.fragment.LiveMainFragment;
import calberia.zhtv.ui.main.fragment.MineMainFragment;
import calberia.zhtv.ui.main.fragment.NewsMainFragment;
import calberia.zhtv.ui.main.fragment.PoliticsMainFragment;
import calberia.zhtv.ui.main.fragment.SubsMainFragment;

/** Job 4: the main screen's five tabs, install statistics and leaving with back twice (after a full-screen video). */
public class MainScreenTest extends ScreenTest {

    @Test
    public void tabsSwitchTheBodyInstallIsCountedAndBackTwiceLeaves() {
        // Install calls are matched by the brand and model query parameters. The count is taken
        // before start so that a server shared across tests still shows an increase of exactly
        // one.
        String[] device = {"phonetype=" + Build.BRAND, "phonemodel=" + Build.MODEL};
        int installs = SERVER.calls("appInstallInfo/save", device);
        MainActivity main = start(MainActivity.class, new Intent());
        // IS_FIRST_USE turning true is waited for before counting, as the sign that the install
        // report has gone out.
        waitUntil(() -> SPUtils.getSharedBooleanData(main, "IS_FIRST_USE"));
        assertEquals(installs + 1, SERVER.calls("appInstallInfo/save", device));
        assertEquals(NewsMainFragment.class, shown(main));

        // Tabs and bodies are paired by index. Home is clicked last so the news body is showing
        // again for the video steps that follow.
        int[] tabs = {R.id.rb_video, R.id.rb_politics, R.id.rb_subs, R.id.rb_mine, R.id.rb_home};
        Class<?>[] bodies = {LiveMainFragment.class, PoliticsMainFragment.class, SubsMainFragment.class,
                MineMainFragment.class, NewsMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(bodies[i], shown(main));
        }

        // Back first takes a video of the news list out of full screen.
        View pager = main.findViewById(R.id.view_pager);
        // The news list loads asynchronously: the test first waits for its RecyclerView to exist
        // in the pager, then for its ten rows.
        waitUntil(() -> pager.findViewById(R.id.irc) != null);
        RecyclerView irc = pager.findViewById(R.id.irc);
        waitUntil(() -> irc.getAdapter().getItemCount() == 10);
        View videoRow = NewsListTest.row(irc, "视频：港口夜景延时摄影");
        IjkVideoView player = videoRow.findViewById(R.id.videoplayer);
        // The media player shadow needs media info for a data source before it can prepare it.
        // This gives the player's URL a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View controller = ((ViewHolderHelper) irc.getChildViewHolder(videoRow)).getController();
        controller.performClick();
        waitUntil(player::isPlaying);
        ArrayList<View> fullScreen = new ArrayList<>();
        // The full-screen button is found by its visible text inside the controller rather than by
        // id.
        controller.findViewsWithText(fullScreen, "全屏", View.FIND_VIEWS_WITH_TEXT);
        fullScreen.get(0).performClick();
        assertTrue(player.isFullScreen());
        // The first back press only exits full screen and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(player.isFullScreen());
        assertFalse(main.isFinishing());

        // The second back press shows the exit prompt toast, and the third, right after it,
        // finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The one tab fragment showing in fl_body. */
    private static Class<?> shown(MainActivity main) {
        List<Class<?>> showing = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fl_body) {
                showing.add(f.getClass());
            }
        }
        assertEquals(1, showing.size());
        return showing.get(0);
    }
}
