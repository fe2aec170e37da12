/*
 * Checks the 我的订阅 screen for two seeded users. u1's one followed account shows as a single row,
 * and tapping it starts SubsChannelDetailActivity with the account id under SUBS_DETAIL. u2 gets
 * the empty state and no rows. login is called before each start, so each screen opens for that
 * user.
 */
package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.user.activity.MySubsActivity;

/** Job 6: my subscriptions: u1 follows a1 in the seed, u2 nothing (every test leaves both so). */
public class MySubsTest extends SubsTest {

    @Test
    public void mySubscriptions() {
        login("u1");
        MySubsActivity my = start(MySubsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySubsActivity.class));
        RecyclerView list = my.findViewById(R.id.irc);
        // The list fills asynchronously, so this waits for the row before counting items; counting
        // earlier could see zero.
        waitUntil(() -> row(list, "市发布") != null);
        assertEquals("我的订阅", ((TextView) my.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(my.findViewById(R.id.rl_state).isShown());
        row(list, "市发布").performClick();
        // Robolectric records the started intent instead of launching the screen, so the target
        // can be read here.
        Intent account = shadowOf(my).getNextStartedActivity();
        assertEquals(SubsChannelDetailActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("a1", account.getStringExtra("SUBS_DETAIL"));

        login("u2");
        // This is a second screen instance; the u1 screen above is no longer checked.
        MySubsActivity none = start(MySubsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySubsActivity.class));
        waitUntil(() -> none.findViewById(R.id.rl_state).isShown());
        assertEquals("暂无订阅", ((TextView) none.findViewById(R.id.tv_empty)).getText().toString());
        assertTrue(((RecyclerView) none.findViewById(R.id.irc)).getAdapter().getItemCount() == 0);
    }
}
