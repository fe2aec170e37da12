package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.SpecialMoreActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/** Job 7: topics: chaptered (with a chapter's "more", paged) and flat. */
public class SpecialTest extends ScreenTest {

    private static Intent topic(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class);
        intent.putExtra("CONTENT_ID", id);
        return intent;
    }

    @Test
    public void chapteredTopicAndMore() {
        SpecialActivity special = start(SpecialActivity.class, topic("1006"));
        ExpandableListView chapters = special.findViewById(R.id.expand_lv);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        assertEquals(3, chapters.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(texts(special.findViewById(R.id.tags_layout)).contains("要闻\n现场\n"));
        assertTrue(texts(special).contains("回顾这一年的城市大事。"));

        // A row opens its item; a chapter's "more" opens that chapter's own list.
        View first = chapters.getExpandableListAdapter().getChildView(0, 0, false, null, chapters);
        first.performClick();
        Intent item = shadowOf(special).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("1001", item.getStringExtra("contentId"));
        View header = chapters.getExpandableListAdapter().getGroupView(0, true, null, chapters);
        header.findViewById(R.id.more).performClick();
        Intent more = shadowOf(special).getNextStartedActivity();
        assertEquals(SpecialMoreActivity.class.getName(), more.getComponent().getClassName());

        SpecialMoreActivity chapter = start(SpecialMoreActivity.class, more);
        assertEquals("要闻", ((TextView) chapter.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = chapter.findViewById(R.id.irc);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        NewsListTest.row(rows, "跨海大桥迎来出行高峰").findViewById(R.id.ll_root).performClick();
        Intent fromMore = shadowOf(chapter).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), fromMore.getComponent().getClassName());
        assertEquals("1001", fromMore.getStringExtra("contentId"));
        int page2 = SERVER.calls("mtopic/getTopicContentList", "groupId=g1", "pageNum=2");
        rows.scrollBy(0, 10000);
        waitUntil(() -> SERVER.calls("mtopic/getTopicContentList", "groupId=g1", "pageNum=2") == page2 + 1);
        idle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void flatTopicPagedList() {
        SpecialActivity special = start(SpecialActivity.class, topic("1007"));
        RecyclerView rows = special.findViewById(R.id.irc);
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, special.findViewById(R.id.fl_body).getVisibility());
        assertTrue(texts(rows).contains("科技馆新展厅对市民免费开放"));
    }
}
