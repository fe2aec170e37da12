/*
 * Opens topic screens by content id through the topic helper. A chaptered topic is read through
 * its expandable list adapter, whose row and header views are built directly and clicked, and the
 * activities they start are read from the shadow activity. A chapter's more button produces an
 * intent that the test then starts itself, to check that chapter's rows, item opens and paging.
 * The second test hands views back to the adapter as convertView to check that recycled rows still
 * bind their own item. The third test checks that a flat topic uses a plain list.
 */
package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.SpecialMoreActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/** Job 7: topics: chaptered (with a chapter's "more", paged) and flat. */
public class SpecialTest extends ScreenTest {

    /**
     * Only the content id varies; these tests use 1006 for a chaptered topic and 1007 for a flat
     * one.
     */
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
        // There are two chapters, and the first holds three rows.
        assertEquals(3, chapters.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(texts(special.findViewById(R.id.tags_layout)).contains("要闻\n现场\n"));
        assertTrue(texts(special).contains("回顾这一年的城市大事。"));

        // A row opens its item; a chapter's "more" opens that chapter's own list.
        View first = chapters.getExpandableListAdapter().getChildView(0, 0, false, null, chapters);
        first.performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it.
        Intent item = shadowOf(special).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("1001", item.getStringExtra("contentId"));
        View header = chapters.getExpandableListAdapter().getGroupView(0, true, null, chapters);
        header.findViewById(R.id.more).performClick();
        Intent more = shadowOf(special).getNextStartedActivity();
        assertEquals(SpecialMoreActivity.class.getName(), more.getComponent().getClassName());

        // Starting the captured intent means the chapter list reads exactly the extras the topic
        // screen set.
        SpecialMoreActivity chapter = start(SpecialMoreActivity.class, more);
        assertEquals("要闻", ((TextView) chapter.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = chapter.findViewById(R.id.irc);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        NewsListTest.row(rows, "跨海大桥迎来出行高峰").findViewById(R.id.ll_root).performClick();
        Intent fromMore = shadowOf(chapter).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), fromMore.getComponent().getClassName());
        assertEquals("1001", fromMore.getStringExtra("contentId"));
        // The page-2 count for chapter g1 is taken before scrolling, so the wait confirms that the
        // scroll sent exactly one more such request.
        int page2 = SERVER.calls("mtopic/getTopicContentList", "groupId=g1", "pageNum=2");
        rows.scrollBy(0, 10000);
        waitUntil(() -> SERVER.calls("mtopic/getTopicContentList", "groupId=g1", "pageNum=2") == page2 + 1);
        idle();
        // The count is still three after the page-2 answer, so that page added no rows.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void recycledRowsAndVideoRowsOfAChapter() {
        SpecialActivity special = start(SpecialActivity.class, topic("1006"));
        ExpandableListView chapters = special.findViewById(R.id.expand_lv);
        waitUntil(() -> chapters.getExpandableListAdapter() != null);
        ExpandableListAdapter rows = chapters.getExpandableListAdapter();

        // Rows given a view of their layout back, as the list recycles them, show and open their own item:
        // a video (small picture) after an article, a topic after it, a TV channel after an article without picture.
        View video = rows.getChildView(1, 2, false, rows.getChildView(1, 1, false, null, chapters), chapters);
        video.performClick();
        assertEquals("1005", shadowOf(special).getNextStartedActivity().getStringExtra("CONTENT_ID"));
        // The video row's view is reused for row 5, a topic, whose tally label must turn visible.
        View topicRow = rows.getChildView(1, 5, false, video, chapters);
        assertEquals(View.VISIBLE, topicRow.findViewById(R.id.tv_tally).getVisibility());
        // Row 3's view is reused for row 4, a TV channel, which must show the channel's own title.
        View tv = rows.getChildView(1, 4, false, rows.getChildView(1, 3, false, null, chapters), chapters);
        assertEquals("综合频道 直播中", ((TextView) tv.findViewById(R.id.tv_news_title)).getText().toString());
        tv.performClick();
        // A null result means tapping the TV row in the topic view starts no screen, unlike the
        // same row in the more list.
        assertNull(shadowOf(special).getNextStartedActivity());

        // The chapter's "more": the video opens its detail, the TV channel its player.
        rows.getGroupView(1, true, null, chapters).findViewById(R.id.more).performClick();
        SpecialMoreActivity chapter = start(SpecialMoreActivity.class, shadowOf(special).getNextStartedActivity());
        RecyclerView more = chapter.findViewById(R.id.irc);
        waitUntil(() -> more.getAdapter().getItemCount() == 6);
        NewsListTest.row(more, "视频：市民运动会开幕").findViewById(R.id.rl_item_root).performClick();
        assertEquals("1005", shadowOf(chapter).getNextStartedActivity().getStringExtra("CONTENT_ID"));
        NewsListTest.row(more, "综合频道 直播中").findViewById(R.id.ll_root).performClick();
        Intent player = shadowOf(chapter).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the channel's id under LIVE_ID.
        assertEquals("tv1", player.getStringExtra("LIVE_ID"));
    }

    @Test
    public void flatTopicPagedList() {
        SpecialActivity special = start(SpecialActivity.class, topic("1007"));
        RecyclerView rows = special.findViewById(R.id.irc);
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // In a flat topic the rows live in the RecyclerView with three items, and the chaptered
        // body stays gone.
        assertEquals(View.GONE, special.findViewById(R.id.fl_body).getVisibility());
        assertTrue(texts(rows).contains("科技馆新展厅对市民免费开放"));
    }
}
