/*
 * Searches accounts in SubsSearchActivity as u2 by filling searchkey and firing IME_ACTION_SEARCH.
 * It follows 市交警 from the results and checks that 我的订阅 shows it. It then searches another word and
 * returns, to see that the row again shows the followed state and not the label left from the
 * other account. After unfollowing, it checks that 我的订阅 empties. A word with no match shows the
 * empty state, and tv_search closes the screen.
 */
package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsSearchActivity;

/** Job 3: search the accounts, follow and unfollow one (u2, left as it was found), find nothing. */
public class SubsSearchTest extends SubsTest {

    @Test
    public void searchAccounts() {
        login("u2");
        SubsSearchActivity search = start(SubsSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubsSearchActivity.class));
        EditText key = search.findViewById(R.id.searchkey);
        RecyclerView list = search.findViewById(R.id.rv_subs);
        // Surrounding spaces do not stop the word from matching 市交警.
        key.setText(" 交警 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> row(list, "市交警") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+关注", button(list, "市交警"));

        row(list, "市交警").findViewById(R.id.btn_subs).performClick();
        assertEquals("已关注", button(list, "市交警"));
        awaitMySubs("市交警");

        // Another search shows an account not followed in the row that showed the followed one.
        key.setText("广播");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> row(list, "交通广播") != null);
        assertEquals("+关注", button(list, "交通广播"));
        key.setText("交警");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> row(list, "市交警") != null);
        // The label reflects the saved follow, not what the reused row showed for 交通广播.
        assertEquals("已关注", button(list, "市交警"));
        row(list, "市交警").findViewById(R.id.btn_subs).performClick();
        assertEquals("+关注", button(list, "市交警"));
        awaitMySubs(null);

        key.setText("没有这个号");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.findViewById(R.id.rl_state).isShown());
        assertEquals("暂无数据", ((TextView) search.findViewById(R.id.tv_empty)).getText().toString());
        // The previous results are gone from the list, not just covered by the empty state.
        assertFalse(texts(list).contains("市交警"));

        search.findViewById(R.id.tv_search).performClick();
        assertTrue(search.isFinishing());
    }
}
