/*
 * Drives the main screen's news tab against the test server. It seeds a cached channel list and
 * makes the channel request fail, so the tabs are built from the cache, and it checks the hot word
 * in the search box. It then posts bus events that reload the channels from the server and jump to
 * one tab by name. The order matters: the failure switch is lifted before the reload event, so the
 * reload reaches the server.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.MainActivity;

/** Job 1: the news tab's channel tabs, their cache fallback, the hot word, reload and channel jump. */
public class NewsMainTest extends ScreenTest {

    /**
     * Joins the tab titles with commas and adds no separator before the first one. Tabs titled A,
     * B and C give "A,B,C", and a layout with no tabs gives an empty string.
     */
    static String tabNames(TabLayout tabs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return sb.toString();
    }

    @Test
    public void tabsFromServerOrCacheReloadAndJump() {
        // A list cached by an earlier start; the channel request fails this time.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "CACHE_CHANNEL",
                "{\"yesList\":[{\"id\":\"c105\",\"name\":\"科技\",\"alias\":\"tech\"},{\"id\":\"c106\",\"name\":\"体育\",\"alias\":\"sports\"}]}");
        SERVER.fail("mchannel/addSubscibeShow", true);
        MainActivity main;
        TabLayout tabs;
        try {
            main = start(MainActivity.class);
            tabs = main.findViewById(R.id.tabs);
            waitUntil(() -> tabs.getTabCount() == 2);
        } finally {
            // This runs in finally, so a wait that times out still does not leave the endpoint
            // failing for the later steps.
            SERVER.fail("mchannel/addSubscibeShow", false);
        }
        assertEquals("科技,体育", tabNames(tabs));
        EditText searchkey = main.findViewById(R.id.searchkey);
        waitUntil(() -> searchkey.getText().length() > 0);
        assertEquals("大桥", searchkey.getText().toString());

        // A saved channel edit: the tabs come again from the server (and are cached).
        new RxManager().post("NEWS_CHANNEL_CHANGED", true);
        waitUntil(() -> tabs.getTabCount() == 4);
        // Four server channels replace the two cached ones, which shows that the reload did not
        // reuse the cache.
        assertEquals("推荐,本地,视频,专题", tabNames(tabs));
        assertEquals(true, SPUtils.getSharedStringData(main, "CACHE_CHANNEL").contains("\"本地\""));

        new RxManager().post("CHANNEL_JUMP", "视频");
        idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The jump names a tab rather than giving an index. That name is third in "推荐,本地,视频,专题",
        // so the pager must be at index 2.
        assertEquals(2, pager.getCurrentItem());
    }
}
