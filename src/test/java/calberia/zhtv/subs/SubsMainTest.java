package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsAllSearchActivity;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.main.activity.SubsMoreActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/** Job 1: the subscriptions tab (u1 follows a1 in the seed; no test changes u1's follows). */
public class SubsMainTest extends SubsTest {

    @Test
    public void subscriptionsTab() {
        login("u1");
        Fragment subs = openSubsTab();
        View root = subs.getView();
        Activity main = subs.getActivity();
        ViewPager grid = root.findViewById(R.id.video_pager);
        LinearLayout dots = root.findViewById(R.id.ll_dot);

        // five recommended accounts: four on the first page, one on the second, a dot per page
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.dot_selected, dotRes(dots, 0));
        GridView page0 = (GridView) grid.getChildAt(0);
        assertEquals(4, page0.getAdapter().getCount());
        String cells = texts(page0);
        assertTrue(cells, cells.contains("市发布") && cells.contains("美食指南") && !cells.contains("天气早知道"));
        grid.setCurrentItem(1, false);
        idle();
        assertEquals(R.drawable.dot_normal, dotRes(dots, 0));
        assertEquals(R.drawable.dot_selected, dotRes(dots, 1));
        GridView page1 = (GridView) grid.getChildAt(1);
        page1.performItemClick(page1.getChildAt(0), 0, 0);
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(SubsChannelDetailActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("a6", account.getStringExtra("SUBS_DETAIL"));

        root.findViewById(R.id.subs_more).performClick();
        idle();
        assertEquals(SubsMoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.iv_back).performClick();
        assertEquals(SubsAllSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 最新: every account's contents, newest first, ten to a page; a news row opens its page
        ViewPager tabs = root.findViewById(R.id.no_scroll_viewpager);
        RecyclerView latest = tabs.getChildAt(0).findViewById(R.id.irc);
        waitUntil(() -> latest.getAdapter().getItemCount() == 10);
        assertTrue(texts(latest).contains("市发布：冬季供暖时间公布"));
        latest.getChildAt(0).performClick();
        assertEquals(WebDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the parent's load-more brings the next page, its refresh page 1 again (the unshown 订阅 page hears both)
        PagerAdapter gridShown = grid.getAdapter();
        latest.scrollBy(0, 10000);
        waitUntil(() -> latest.getAdapter().getItemCount() == 20);
        // the load-more's grid answer rebuilds the grid too, so the refresh waits for it
        waitUntil(() -> grid.getAdapter() != gridShown);
        PagerAdapter gridLoaded = grid.getAdapter();
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitUntil(() -> latest.getAdapter().getItemCount() == 10);
        // the refresh rebuilt the grid on its first page: a swipe moves the mark from the first dot
        waitUntil(() -> grid.getAdapter() != gridLoaded && grid.getCurrentItem() == 0);
        grid.setCurrentItem(1, false);
        idle();
        assertEquals(R.drawable.dot_normal, dotRes(dots, 0));
        assertEquals(R.drawable.dot_selected, dotRes(dots, 1));
        // back from 更多订阅 reloads 订阅 alone: 最新's load-more still brings its page 2
        int firstPages = SERVER.calls("mcontent/getOARecentList", "pageNum=1");
        SubsMoreActivity more = start(SubsMoreActivity.class);
        more.findViewById(R.id.iv_back).performClick();
        latest.scrollToPosition(0);
        idle();
        latest.scrollBy(0, 10000);
        waitUntil(() -> latest.getAdapter().getItemCount() > 10);
        assertEquals(firstPages, SERVER.calls("mcontent/getOARecentList", "pageNum=1"));
        // a load-more or a refresh whose request fails still ends
        SERVER.fail("mcontent/getOARecentList", true);
        try {
            latest.scrollToPosition(0);
            idle();
            latest.scrollBy(0, 10000);
            assertTrue(refresh.isLoading());
            waitUntil(() -> !refresh.isLoading());
        } finally {
            SERVER.fail("mcontent/getOARecentList", false);
        }
        failedRefreshEnds(refresh, "publishSign/recommend");

        // 订阅: only the followed account's contents, from its first page
        tabs.setCurrentItem(1);
        idle();
        RecyclerView mine = tabs.getChildAt(1).findViewById(R.id.irc);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        assertTrue(texts(mine).contains("市发布：冬季供暖时间公布"));
        assertFalse(tabs.getChildAt(1).findViewById(R.id.rl_state).isShown());
        tabs.setCurrentItem(0);
        idle();
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, mine.getAdapter().getItemCount());
    }

    private static int dotRes(LinearLayout dots, int i) {
        return shadowOf(dots.getChildAt(i).findViewById(R.id.v_dot).getBackground()).getCreatedFromResId();
    }
}
