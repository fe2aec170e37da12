package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.NewsSearchActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.fragment.LiveMainFragment;

/** Job 1: the live tab lists the channel "live" (scenes and TV/FM under it), pages (a failed refresh ends too), and opens rows. */
public class LiveTabTest extends LiveScreenTest {

    @Test
    public void liveTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_video).performClick();
        idle();
        View root = fragment(main, LiveMainFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.irc);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // the channel id for alias live (c200), then page 1: the five contents under c201 and c202
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(root).contains("直播"));

        // load-more asks for page 2 (empty: nothing added), a refresh replaces the list with page 1
        String path = "mcontent/getContentList";
        int page2 = SERVER.calls(path, "channelId=c200", "pageNo=2");
        loadMore(refresh, list);
        waitUntil(() -> !refresh.isLoading());
        assertEquals(page2 + 1, SERVER.calls(path, "channelId=c200", "pageNo=2"));
        assertEquals(5, list.getAdapter().getItemCount());
        int page1 = SERVER.calls(path, "channelId=c200", "pageNo=1");
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(page1 + 1, SERVER.calls(path, "channelId=c200", "pageNo=1"));
        assertEquals(5, list.getAdapter().getItemCount());
        // a refresh whose request fails still ends, the list kept
        failedRefreshEnds(refresh, path);
        assertEquals(5, list.getAdapter().getItemCount());

        // rows open their screens: a live scene, a TV channel, a radio channel (a row without picture)
        clickRow(list, "正在直播：新年灯会点亮");
        Intent scene = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals("1009", scene.getStringExtra("CONTENT_ID"));
        clickRow(list, "综合频道 直播中");
        Intent tv = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals(1, tv.getIntExtra("LOOK_LISTEN", -1));
        assertEquals("tv1", tv.getStringExtra("LIVE_ID"));
        clickRow(list, "新闻广播 直播中");
        Intent fm = shadowOf(main).getNextStartedActivity();
        assertEquals(2, fm.getIntExtra("LOOK_LISTEN", -1));
        assertEquals("fm1", fm.getStringExtra("LIVE_ID"));

        // the search icon searches within the live channel
        root.findViewById(R.id.iv_back).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("c200", search.getStringExtra("PID"));
        assertEquals("live", search.getStringExtra("SEARCH_TYPE"));
    }
}
