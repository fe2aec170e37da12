/*
 * Exercises the news search screen, opened with a channel id and a search type. It seeds one
 * history entry, checks the hot-word and history lists, searches a term that matches and one that
 * does not, then clears the box, empties the history and cancels. After each search it reads the
 * stored history back through SPUtils to show that new terms go to the front. A second screen,
 * started on the same intent after the history was emptied, checks that a search shows in the
 * history once the box is cleared.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.NewsSearchActivity;

/** Job 3: search from the news tab: history, hot words, results per channel, clear, clean, cancel. */
public class NewsSearchTest extends ScreenTest {

    @Test
    public void historyHotWordsResultTabsClearAndCancel() {
        SPUtils.setDataList(RuntimeEnvironment.getApplication(), "SEARCH_HISTORY", new ArrayList<>(Arrays.asList("灯会")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSearchActivity.class);
        intent.putExtra("PID", "c100");
        intent.putExtra("SEARCH_TYPE", "index");
        NewsSearchActivity search = start(NewsSearchActivity.class, intent);
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        waitUntil(() -> hot.getAdapter() != null && hot.getChildCount() > 0);
        // Only the start of the hot list is compared, so any further hot words the server returns
        // do not matter.
        assertTrue(texts(hot).startsWith("1. 大桥\n2. 直播\n"));
        assertEquals("灯会\n", texts(search.findViewById(R.id.rv_history)));

        EditText key = search.findViewById(R.id.searchkey);
        key.setText("大桥");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TabLayout tabs = search.findViewById(R.id.tabs);
        // Waiting on the tab count keeps the checks from reading the tabs before the search
        // response has built them. The seven tabs put an all-results tab ahead of the channels.
        waitUntil(() -> tabs.getTabCount() == 7);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("推荐", tabs.getTabAt(1).getText());
        assertEquals(View.GONE, search.findViewById(R.id.ll_content).getVisibility());
        ViewPager pager = search.findViewById(R.id.view_pager);
        // The pager creates its page's list after the tabs exist, so the wait covers both the view
        // appearing and its single matching row.
        waitUntil(() -> pager.findViewById(R.id.irc) != null
                && ((RecyclerView) pager.findViewById(R.id.irc)).getAdapter().getItemCount() == 1);
        assertTrue(texts(pager).contains("本市新闻：跨海大桥迎来出行高峰"));
        // The new term is stored ahead of the seeded one, newest first.
        assertEquals(Arrays.asList("大桥", "灯会"), SPUtils.getDataList(search, "SEARCH_HISTORY"));

        // A term nothing matches: the empty state of a search.
        search.findViewById(R.id.iv_clear).performClick();
        // Clearing the box swaps the results back out for the history and hot-word content.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_content).getVisibility());
        key.setText("火星");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.findViewById(R.id.ll_search_content).getVisibility() == View.VISIBLE);
        waitUntil(() -> pager.findViewById(R.id.rl_state) != null && pager.findViewById(R.id.rl_state).getVisibility() == View.VISIBLE);
        assertTrue(texts(pager).contains(search.getString(R.string.search_empty)));

        search.findViewById(R.id.iv_clear).performClick();
        // The unmatched term is recorded as well, so there are three entries, newest first.
        assertEquals(Arrays.asList("火星", "大桥", "灯会"), SPUtils.getDataList(search, "SEARCH_HISTORY"));
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_history)).getAdapter().getItemCount());
        idle();
        search.findViewById(R.id.iv_clean).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(0, SPUtils.getDataList(search, "SEARCH_HISTORY").size());
        idle();
        search.findViewById(R.id.tv_search).performClick();
        // The cancel button closes the screen; finishing is the only effect checked.
        assertTrue(search.isFinishing());

        // With no history at the start, a search shows in it once the box is cleared.
        NewsSearchActivity again = start(NewsSearchActivity.class, intent);
        EditText againKey = again.findViewById(R.id.searchkey);
        againKey.setText("大桥");
        againKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> again.findViewById(R.id.ll_search_content).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        // The whole text is compared, so the list must hold exactly one entry: the term just
        // searched.
        waitUntil(() -> texts(again.findViewById(R.id.rv_history)).equals("大桥\n"));
    }
}
