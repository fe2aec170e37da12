/*
 * Exercises SubsMoreActivity as u2. A category list on the left selects which accounts the
 * right-hand list shows, and each account row can be followed and unfollowed. A row opens its
 * account page, and ll_search opens SubsSearchActivity. After each follow tap the label flips at
 * once; the test then waits for a new adapter, the sign the category was reloaded, and checks the
 * label again. Leaving by the back button must post true on the REFRESH_SUBS event.
 */
package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.pdmi.common.baserx.RxManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.main.activity.SubsMoreActivity;
import calberia.zhtv.ui.main.activity.SubsSearchActivity;

/** Job 2: browse the accounts by category, follow and unfollow (u2, left as it was found). */
public class SubsMoreTest extends SubsTest {

    @Test
    public void browseByCategory() {
        login("u2");
        SubsMoreActivity more = start(SubsMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubsMoreActivity.class));
        ListView titles = more.findViewById(R.id.lv_title);
        RecyclerView list = more.findViewById(R.id.rv_list);
        waitUntil(() -> row(list, "市交警") != null);
        assertEquals("政务\n媒体\n生活\n", texts(titles));
        // The first category is checked by default, and its accounts load without a click.
        assertEquals(0, titles.getCheckedItemPosition());
        assertEquals(2, list.getAdapter().getItemCount());

        titles.performItemClick(titles.getChildAt(2), 2, 2);
        waitUntil(() -> row(list, "美食指南") != null);
        assertEquals("+关注", button(list, "美食指南"));
        // The adapter is kept so that its replacement after the follow can be detected.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        row(list, "美食指南").findViewById(R.id.btn_subs).performClick();
        assertEquals("已关注", button(list, "美食指南"));
        // the category comes again from the server after the follow
        waitUntil(() -> list.getAdapter() != shown && row(list, "美食指南") != null);
        assertEquals("已关注", button(list, "美食指南"));
        // Only the tapped account changes; its neighbour stays unfollowed.
        assertEquals("+关注", button(list, "天气早知道"));
        RecyclerView.Adapter<?> followed = list.getAdapter();
        row(list, "美食指南").findViewById(R.id.btn_subs).performClick();
        assertEquals("+关注", button(list, "美食指南"));
        waitUntil(() -> list.getAdapter() != followed && row(list, "美食指南") != null);
        assertEquals("+关注", button(list, "美食指南"));

        row(list, "美食指南").performClick();
        Intent account = shadowOf(more).getNextStartedActivity();
        assertEquals(SubsChannelDetailActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("a4", account.getStringExtra("SUBS_DETAIL"));
        idle();
        more.findViewById(R.id.ll_search).performClick();
        assertEquals(SubsSearchActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        idle();

        // back tells the subscription tab to reload
        boolean[] posted = {false};
        // A separate RxManager listens as the subscriptions tab would; the one-element array lets
        // the lambda record the posted value.
        RxManager tab = new RxManager();
        tab.<Boolean>on("REFRESH_SUBS", b -> posted[0] = b);
        more.findViewById(R.id.iv_back).performClick();
        idle();
        // Clearing unsubscribes the listener so it does not outlive this test.
        tab.clear();
        assertTrue(more.isFinishing() && posted[0]);
    }
}
