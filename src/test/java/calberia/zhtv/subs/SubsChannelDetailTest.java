/*
 * Checks SubsChannelDetailActivity, which reads an account id from SUBS_DETAIL. The first test
 * opens the subscriptions tab as u2 and keeps its 订阅 page. It then opens account a4, checks the
 * header, day groups, the article intent and load-more, and follows then unfollows the account.
 * Meanwhile it watches that 订阅 page fill to ten rows and empty again. The second test builds the
 * a5 screen through an ActivityController so it can be destroyed, and hands one day's rows to
 * weatherRows with that teardown as the step that frees the audio player.
 */
package calberia.zhtv.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/** Job 5: an account's page; following it fills the subscribed feed, unfollowing empties it (u2). */
public class SubsChannelDetailTest extends SubsTest {

    @Test
    public void account() {
        login("u2");
        View subs = openSubsTab().getView();
        ViewPager tabs = subs.findViewById(R.id.no_scroll_viewpager);
        tabs.setCurrentItem(1);
        idle();
        View feedPage = tabs.getChildAt(1);
        RecyclerView feed = feedPage.findViewById(R.id.irc);
        // The 订阅 feed must start empty for u2, so any later fill can only come from the follow
        // below.
        waitUntil(() -> feedPage.findViewById(R.id.rl_state).isShown());

        SubsChannelDetailActivity detail = start(SubsChannelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubsChannelDetailActivity.class).putExtra("SUBS_DETAIL", "a4"));
        RecyclerView list = detail.findViewById(R.id.rv_list);
        TextView follow = detail.findViewById(R.id.btn_subs);
        waitUntil(() -> follow.isShown() && text(detail, R.id.tv_contentCount).equals("11") && list.getAdapter().getItemCount() == 11);
        assertEquals("美食指南", text(detail, R.id.tv_name));
        assertEquals("本地美食推荐", text(detail, R.id.tv_summary));
        assertTrue(text(detail, R.id.tv_contentVisitCount).matches("\\d+"));
        // The subscriber count reads 0 while u2 has not yet followed a4.
        assertEquals("0", text(detail, R.id.tv_subscibeCount));
        // one group per day, newest first; a row opens its article
        View day = row(list, "2026-12-13");
        assertTrue(texts(day).contains("美食指南：冬至吃什么"));
        // rl_item_root is the tappable root of an article row inside the day group; it starts
        // WebDetailActivity with the article's contentId.
        day.findViewById(R.id.rl_item_root).performClick();
        Intent article = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2005", article.getStringExtra("contentId"));
        // Scrolling well past the end pulls the next page, growing the list from 11 items to 12.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // The new last item is scrolled into view before its text is read, because only attached
        // rows are searched.
        list.scrollToPosition(11);
        idle();
        assertTrue(texts(list).contains("美食指南：第10期 砂锅粥"));

        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        // The feed updates on the tab page that is already open, with no reopen.
        waitUntil(() -> feed.getAdapter().getItemCount() == 10 && !feedPage.findViewById(R.id.rl_state).isShown());
        assertTrue(texts(feed).contains("美食指南：冬至吃什么"));
        // Lets the follow's pending work run before the unfollow tap.
        idle();
        follow.performClick();
        assertEquals("+关注", follow.getText().toString());
        waitUntil(() -> feed.getAdapter().getItemCount() == 0 && feedPage.findViewById(R.id.rl_state).isShown());
    }

    /** 天气早知道 (a5): one day of rows of each kind, two videos and two audios among them. */
    @Test
    public void rowsOfEachKind() {
        // Built with a controller rather than start so its lifecycle can be driven down to
        // destroy.
        ActivityController<SubsChannelDetailActivity> screen = Robolectric.buildActivity(SubsChannelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubsChannelDetailActivity.class).putExtra("SUBS_DETAIL", "a5")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_list);
        waitUntil(() -> row(list, "2026-11-20") != null);
        // The day row holds its own nested irc list, and that list is what weatherRows checks.
        weatherRows(screen.get(), row(list, "2026-11-20").findViewById(R.id.irc), () -> screen.pause().stop().destroy());
    }

    /**
     * Reads the text of a TextView on the detail screen by id, used for the header fields.
     */
    private static String text(SubsChannelDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
