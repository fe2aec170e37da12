/*
 * Saves eleven questions for a fresh user, opens the politics tab and walks its three pages. The
 * TV channel page is checked with a row click, then the survey channel. The public question list
 * is checked with paging, state badges, a row click, a failing refresh and its ask button, and
 * finally the search icon. Pages are found by class and, where two share a class, by their
 * POLI_TYPE argument. scrollTo and assertNoRepeatedRows walk the list by adapter position, because
 * rowWith sees only attached rows.
 */
package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.PoliAskActivity;
import calberia.zhtv.ui.main.activity.PoliDetailActivity;
import calberia.zhtv.ui.main.activity.PoliSearchActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.fragment.PoliAllFragment;
import calberia.zhtv.ui.main.fragment.PoliTVFragment;
import calberia.zhtv.ui.main.fragment.PoliticsMainFragment;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/** Job 1: the politics tab of the main screen, its three pages and its search icon. */
public class PoliticsTabTest extends PoliScreenTest {

    @Test
    public void politicsTabShowsTvPoliticsPublicQuestionsAndSurveys() {
        String user = newUser();
        for (int i = 0; i < 11; i++) {
            // Eleven saved rows make the public list longer than ten items whatever the stub
            // already holds, so a second page always exists.
            ask(user, "公开列表分页问政" + i); // more than one page of questions, whatever else is there
        }
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_politics).performClick();
        idle();
        // With -1 the arguments are not read, so the first PoliticsMainFragment matches.
        Fragment politics = page(main.getSupportFragmentManager().getFragments(), PoliticsMainFragment.class, -1);
        TabLayout tabs = politics.getView().findViewById(R.id.tab_channel);
        assertEquals(3, tabs.getTabCount());
        // The three titles are joined so their text and order are checked in one assertion.
        assertEquals("电视问政 大家来问政 问卷调查", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        // 电视问政: the tvpolitics channel's news list; a row opens its item.
        RecyclerView tv = page(politics.getChildFragmentManager().getFragments(), PoliTVFragment.class, 0).getView().findViewById(R.id.irc);
        waitUntil(() -> rowWith(tv, "电视问政：背街小巷路灯何时修好") != null);
        rowWith(tv, "电视问政：背街小巷路灯何时修好").findViewById(R.id.ll_root).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        // The row click passes the item's id as the contentId extra.
        assertEquals("1017", web.getStringExtra("contentId"));

        // 问卷调查: the survey channel.
        tabs.getTabAt(2).select();
        idle();
        RecyclerView survey = page(politics.getChildFragmentManager().getFragments(), PoliTVFragment.class, 2).getView().findViewById(R.id.irc);
        waitUntil(() -> rowWith(survey, "问卷：您对公交线路调整的意见") != null);
        // The TV item must be absent from the survey list, so the two pages load different
        // channels.
        assertTrue(rowWith(survey, "电视问政：背街小巷路灯何时修好") == null);

        // 大家来问政: politics/list, ten a page, each row with its state badge; the end of the list loads the next page.
        tabs.getTabAt(1).select();
        idle();
        RecyclerView all = page(politics.getChildFragmentManager().getFragments(), PoliAllFragment.class, -1).getView().findViewById(R.id.irc);
        // The first page is ten rows; scrolling far past the end then asks for the next page.
        waitUntil(() -> all.getAdapter().getItemCount() == 10);
        all.scrollBy(0, 100000);
        waitUntil(() -> all.getAdapter().getItemCount() > 10);
        // This runs after two pages are in, so a page appended twice would show up as repeated
        // titles.
        assertNoRepeatedRows(all);
        View q1 = scrollTo(all, "小区门口公交站能否增设雨棚");
        assertTrue(texts(q1).contains("待审核"));
        // The badge's background resource id tells which state drawable was set on the row.
        assertEquals(R.drawable.poli_state_unprocess, shadowOf(q1.findViewById(R.id.poli_state).getBackground()).getCreatedFromResId());
        assertTrue(texts(scrollTo(all, "学校周边道路拥堵")).contains("处理中"));
        View q3 = scrollTo(all, "老旧小区加装电梯进度");
        assertTrue(texts(q3).contains("已处理"));
        assertEquals(R.drawable.poli_state_processed, shadowOf(q3.findViewById(R.id.poli_state).getBackground()).getCreatedFromResId());
        assertTrue(texts(scrollTo(all, "测试提问")).contains("审核不通过"));
        scrollTo(all, "小区门口公交站能否增设雨棚").findViewById(R.id.rl_item_root).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PoliDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the question's id as POLI_ID.
        assertEquals("q1", detail.getStringExtra("POLI_ID"));
        // a refresh whose request fails still ends
        SmartRefreshLayout refresh = page(politics.getChildFragmentManager().getFragments(), PoliAllFragment.class, -1).getView().findViewById(R.id.refreshLayout);
        failedRefreshEnds(refresh, "politics/list");

        // The ask button: the login first, then the asking screen.
        View askButton = page(politics.getChildFragmentManager().getFragments(), PoliAllFragment.class, -1).getView().findViewById(R.id.iv_ask);
        askButton.performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SPUtils.setSharedStringData(main, "USER_ID", user);
        SPUtils.setSharedBooleanData(main, "IS_LOGIN", true);
        askButton.performClick();
        assertEquals(PoliAskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The search icon.
        politics.getView().findViewById(R.id.iv_back).performClick();
        assertEquals(PoliSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fragment of the type among fragments, with POLI_TYPE poliType when poliType is not -1. */
    private static Fragment page(List<Fragment> fragments, Class<? extends Fragment> type, int poliType) {
        for (Fragment f : fragments) {
            // With poliType -1 the short-circuit skips getArguments, so fragments built without
            // arguments also match.
            if (type.isInstance(f) && (poliType == -1 || f.getArguments().getInt("POLI_TYPE") == poliType)) {
                return f;
            }
        }
        // With no match the test fails, naming the class it looked for.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the list, loading further pages at its end, until a row with the text is shown; returns that row. */
    private static View scrollTo(RecyclerView list, String text) {
        // i is an adapter position. The loop has no bound: only finding the row ends it.
        for (int i = 0; ; i++) {
            int loaded = list.getAdapter().getItemCount();
            // At i == loaded every loaded position has been tried, so the next page is loaded. The
            // list first jumps to the top so the long scroll travels to the end, and the wait
            // needs the count to grow. For example, with 10 loaded and the title at position 11, i
            // = 10 loads page two, and positions 10 and 11 are then tried.
            if (i == loaded) {
                list.scrollToPosition(0);
                idle();
                list.scrollBy(0, 100000);
                waitUntil(() -> list.getAdapter().getItemCount() > loaded);
            }
            list.scrollToPosition(i);
            idle();
            View row = rowWith(list, text);
            if (row != null) {
                return row;
            }
        }
    }

    /** Every loaded row shows another question: a page loaded twice would repeat titles. */
    private static void assertNoRepeatedRows(RecyclerView list) {
        // Keyed by adapter position, so a row that stays attached across several scroll steps is
        // counted once.
        Map<Integer, String> titles = new HashMap<>();
        int loaded = list.getAdapter().getItemCount();
        for (int i = 0; i < loaded; i++) {
            list.scrollToPosition(i);
            idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                titles.put(list.getChildAdapterPosition(row), ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
            }
        }
        // The first check shows every position was seen, the second that the titles are all
        // distinct. For example, 20 rows holding page one twice give 20 positions but only 10
        // titles, and the second check fails.
        assertEquals(loaded, titles.size());
        assertEquals(loaded, new HashSet<>(titles.values()).size());
    }
}
