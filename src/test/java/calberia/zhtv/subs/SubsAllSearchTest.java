/*
 * Drives SubsAllSearchActivity end to end. History is seeded through SPUtils under SEARCH_HISTORY,
 * and each search fires IME_ACTION_SEARCH on the searchkey box. Results appear in a ViewPager with
 * articles on the first page and accounts on the second. The first test runs as u2 and follows,
 * then unfollows, 美食指南, checking 我的订阅 each time through awaitMySubs so u2 ends with the follows it
 * started with. The second test hands the 天气早知道 article list to the shared weatherRows check and
 * passes a repeated search as the step that must free the audio player.
 */
package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pdmi.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsAllSearchActivity;

/** Job 4: search articles and accounts, follow from the results (u2, left as found), history, clear, cancel. */
public class SubsAllSearchTest extends SubsTest {

    @Test
    public void searchEverything() {
        login("u2");
        SPUtils.setDataList(RuntimeEnvironment.getApplication(), "SEARCH_HISTORY", Arrays.asList("灯会", "大桥", "问政", "直播"));
        SubsAllSearchActivity search = start(SubsAllSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubsAllSearchActivity.class));
        assertTrue(search.findViewById(R.id.ll_history).isShown());
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals("灯会\n大桥\n问政\n直播\n", texts(history));

        // a history word searches again: nothing found for it in either tab
        history.getChildAt(1).performClick();
        idle();
        ViewPager pager = search.findViewById(R.id.view_pager);
        EditText key = search.findViewById(R.id.searchkey);
        // Tapping a history word copies it into the search box before searching.
        assertEquals("大桥", key.getText().toString());
        waitUntil(() -> pager.getChildAt(0).findViewById(R.id.rl_state).isShown() && pager.getChildAt(1).findViewById(R.id.rl_state).isShown());
        assertTrue(texts(pager.getChildAt(0)).contains("没有搜索到相关内容"));

        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box is not searched; a toast is shown instead.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        key.setText("美食指南");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // the newest word first, four kept
        assertEquals(Arrays.asList("美食指南", "灯会", "大桥", "问政"), SPUtils.getDataList(search, "SEARCH_HISTORY"));
        // ll_content is hidden while results are on screen and comes back once the box is cleared.
        assertFalse(search.findViewById(R.id.ll_content).isShown());
        TabLayout tabs = search.findViewById(R.id.tabs);
        assertEquals("文章", tabs.getTabAt(0).getText().toString());
        assertEquals("公号", tabs.getTabAt(1).getText().toString());

        // 文章: the accounts' articles with the word, ten to a page
        RecyclerView articles = pager.getChildAt(0).findViewById(R.id.irc);
        waitUntil(() -> articles.getAdapter().getItemCount() == 10);
        assertTrue(texts(articles).contains("美食指南：冬至吃什么"));
        articles.scrollBy(0, 10000);
        // Scrolling far past the end triggers load-more, which brings the one remaining article:
        // ten plus one is eleven.
        waitUntil(() -> articles.getAdapter().getItemCount() == 11);

        // 公号: the account, followed and unfollowed from here
        pager.setCurrentItem(1);
        idle();
        RecyclerView accounts = pager.getChildAt(1).findViewById(R.id.irc);
        waitUntil(() -> row(accounts, "美食指南") != null);
        assertEquals(1, accounts.getAdapter().getItemCount());
        row(accounts, "美食指南").findViewById(R.id.btn_subs).performClick();
        // The label flips at once on the tap; awaitMySubs then confirms the follow reached the
        // server.
        assertEquals("已关注", button(accounts, "美食指南"));
        awaitMySubs("美食指南");
        row(accounts, "美食指南").findViewById(R.id.btn_subs).performClick();
        assertEquals("+关注", button(accounts, "美食指南"));
        awaitMySubs(null);

        // iv_clear empties the box and returns to the history view without finishing the screen.
        search.findViewById(R.id.iv_clear).performClick();
        idle();
        assertEquals("", key.getText().toString());
        assertTrue(search.findViewById(R.id.ll_content).isShown());
        // a later search shows in the history when the box is cleared again, also after cleaning it
        searchAndClear(search, "直播");
        // 直播 goes back to the top and four words are kept, so 问政 is the one that drops this time.
        waitUntil(() -> texts(history).equals("直播\n美食指南\n灯会\n大桥\n"));
        // iv_clean wipes both the shown history and the stored list.
        search.findViewById(R.id.iv_clean).performClick();
        idle();
        assertFalse(search.findViewById(R.id.ll_history).isShown());
        assertTrue(SPUtils.getDataList(search, "SEARCH_HISTORY").isEmpty());
        searchAndClear(search, "灯会");
        // After cleaning, the panel reappears holding only the newest word.
        waitUntil(() -> search.findViewById(R.id.ll_history).isShown() && texts(history).equals("灯会\n"));
        search.findViewById(R.id.iv_clean).performClick();
        idle();
        // tv_search acts here as cancel and finishes the activity.
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(search.isFinishing());

        // and when there was none at the start
        SubsAllSearchActivity again = start(SubsAllSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubsAllSearchActivity.class));
        assertFalse(again.findViewById(R.id.ll_history).isShown());
        searchAndClear(again, "大桥");
        waitUntil(() -> again.findViewById(R.id.ll_history).isShown() && texts(again.findViewById(R.id.rv_history)).equals("大桥\n"));
    }

    /**
     * Types the word, fires the search action, and calls idle so the search and its history write
     * happen before iv_clear takes the screen back to the history view.
     */
    private static void searchAndClear(SubsAllSearchActivity search, String word) {
        EditText key = search.findViewById(R.id.searchkey);
        key.setText(word);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        search.findViewById(R.id.iv_clear).performClick();
    }

    /** 天气早知道's articles: rows of each kind, two videos and two audios among them; a new search frees the player. */
    @Test
    public void rowsOfEachKind() {
        SubsAllSearchActivity search = start(SubsAllSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubsAllSearchActivity.class));
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("天气早知道");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        RecyclerView articles = ((ViewPager) search.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.irc);
        // Seven rows are expected, one for each seeded content of this account's day.
        waitUntil(() -> articles.getAdapter().getItemCount() == 7);
        // The close step repeats the same search, after which weatherRows expects the audio player
        // to have reached its END state.
        weatherRows(search, articles, () -> {
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
        });
    }
}
