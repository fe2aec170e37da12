/*
 * Walks from the mine tab to the user's question list twice. Logged out, the click only starts the
 * login screen. After a fresh user's id and login flag go into shared preferences, the same click
 * starts the list screen, which is built from the intent the main screen recorded. That user has
 * no questions, so the empty state shows first; eleven questions are then saved through the stub
 * server's API, and a refresh plus one scroll to the end must bring ten rows, then eleven.
 */
package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.activity.MyPoliActivity;

/** Job 5: my questions, from the mine tab after the login: the empty state, then the user's own questions page by page. */
public class MyPoliTest extends PoliScreenTest {

    @Test
    public void myQuestionsShowTheEmptyStateThenTheUsersQuestionsPaged() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        // Logged out, 我的问政 asks for the login; logged in, it opens the list.
        main.findViewById(R.id.my_poli).performClick();
        idle();
        // Reading the next started activity also takes it off the shadow's queue, so the later
        // read finds only the intent of the second click.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        String user = newUser();
        // The preferences are written without restarting the main screen: the same button must act
        // differently once USER_ID and IS_LOGIN are set.
        SPUtils.setSharedStringData(app, "USER_ID", user);
        SPUtils.setSharedBooleanData(app, "IS_LOGIN", true);
        main.findViewById(R.id.my_poli).performClick();
        MyPoliActivity mine = start(MyPoliActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("我的问政", ((TextView) mine.findViewById(R.id.tvTitle)).getText().toString());
        View empty = mine.findViewById(R.id.rl_state);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无问政", ((TextView) mine.findViewById(R.id.tv_empty)).getText().toString());

        // Eleven is one more than the ten rows of the first page, so the second page holds exactly
        // one row; a final count of 11 shows that page was appended once.
        for (int i = 1; i <= 11; i++) {
            ask(user, "我的分页问政" + i);
        }
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = mine.findViewById(R.id.irc);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        // rowWith looks only at attached rows, so this proves that the first screenful holds no
        // other user's question.
        assertNull(rowWith(list, "小区门口公交站能否增设雨棚")); // another user's question
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        idle();
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
