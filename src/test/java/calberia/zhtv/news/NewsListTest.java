package calberia.zhtv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import calberia.zhtv.R;
import calberia.zhtv.ScreenTest;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/**
 * Job 2: the first channel's list on the news tab: page, banner, refresh, load more, taps, countdown label, its page
 * shown again after two channels away (and a failed refresh there);
 * the TV/radio buttons, the recommended-video strip and the inline video and audio rows.
 */
public class NewsListTest extends ScreenTest {

    /** The list row showing the title, scrolled into view (null when there is none). */
    public static View row(RecyclerView rv, String title) {
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.tv_news_title);
            if (t != null && t.getText().toString().contains(title)) {
                return h.itemView;
            }
        }
        return null;
    }

    @Test
    public void channelListBannerPagingAndTaps() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.findViewById(R.id.irc) != null);
        RecyclerView irc = pager.findViewById(R.id.irc);
        // 9 rows of the "推荐" channel under the banner header.
        waitUntil(() -> irc.getAdapter().getItemCount() == 10 && irc.findViewById(R.id.banner) != null);
        View banner = irc.findViewById(R.id.banner);
        assertTrue(texts(banner).contains("本市新闻：跨海大桥迎来出行高峰"));

        // The countdown label of the activity row comes from getReadCount.
        waitUntil(() -> {
            View r = row(irc, "跨海大桥迎来出行高峰");
            return r != null && r.findViewById(R.id.endtime).getVisibility() == View.VISIBLE;
        });
        TextView endtime = row(irc, "跨海大桥迎来出行高峰").findViewById(R.id.endtime);
        assertEquals("还剩3天", endtime.getText().toString());

        // Load more: page 2 is empty, so the list keeps its rows and asks no further.
        int page2 = SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=2");
        int page3 = SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=3");
        irc.scrollBy(0, 10000);
        waitUntil(() -> SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=2") == page2 + 1);
        waitUntil(() -> !((SmartRefreshLayout) pager.findViewById(R.id.refreshLayout)).isLoading()); // its answer is in
        idle();
        irc.scrollBy(0, -200);
        irc.scrollBy(0, 10000);
        idle();
        assertEquals(page3, SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=3"));
        assertEquals(10, irc.getAdapter().getItemCount());

        // Pull to refresh replaces the list with page 1 again.
        SmartRefreshLayout refresh = pager.findViewById(R.id.refreshLayout);
        int firstPages = SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=1");
        refresh.autoRefresh();
        waitUntil(() -> SERVER.calls("mcontent/getContentList", "channelId=c101", "pageNo=1") == firstPages + 1);
        waitUntil(() -> refresh.getChildAt(0).getVisibility() == View.GONE); // the spinner goes when page 1 is back
        assertEquals(10, irc.getAdapter().getItemCount());

        // Taps open the screen of the content type, with the content id.
        row(irc, "跨海大桥迎来出行高峰").findViewById(R.id.ll_root).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("1001", web.getStringExtra("contentId"));
        row(irc, "图集：冬日海滨风光").findViewById(R.id.ll_root).performClick();
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("1003", photo.getStringExtra("contentId"));
        assertEquals(2, photo.getIntExtra("photo_type", 0));
        View topicRow = row(irc, "专题：年终盘点");
        assertEquals(View.VISIBLE, topicRow.findViewById(R.id.tv_tally).getVisibility());
        topicRow.findViewById(R.id.ll_root).performClick();
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1006", topic.getStringExtra("CONTENT_ID"));

        // Two channels away and back: the page's view is made again, with page 1 under the banner.
        pager.setCurrentItem(2, false);
        idle();
        pager.setCurrentItem(0, false);
        idle();
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitUntil(() -> first.getView() != null && first.getView().findViewById(R.id.irc) != irc && first.getView().findViewById(R.id.irc) != null);
        RecyclerView again = first.getView().findViewById(R.id.irc);
        waitUntil(() -> again.getAdapter().getItemCount() == 10 && again.findViewById(R.id.banner) != null);
        assertTrue(row(again, "跨海大桥迎来出行高峰") != null);

        // There a refresh whose request fails still ends.
        SmartRefreshLayout pull = first.getView().findViewById(R.id.refreshLayout);
        failedRefreshEnds(pull, "mcontent/getContentList");
    }

    @Test
    public void tvButtonsRecommendStripAndInlinePlayers() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.findViewById(R.id.irc) != null);
        RecyclerView irc = pager.findViewById(R.id.irc);
        waitUntil(() -> irc.getAdapter().getItemCount() == 10);

        // The "hot" channel's banner header shows 看电视 / 听广播: the TV or radio player.
        View lookTv = irc.findViewById(R.id.look_tv);
        assertTrue(lookTv.isShown());
        lookTv.performClick();
        Intent tv = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals(1, tv.getIntExtra("LOOK_LISTEN", 0));
        irc.findViewById(R.id.listen_broadcast).performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("LOOK_LISTEN", 0));

        // The content type 20 row: a horizontal strip of the "videorecommend" channel; a tap opens its player.
        RecyclerView strip = null;
        for (int pos = 0; strip == null && pos < irc.getAdapter().getItemCount(); pos++) {
            irc.scrollToPosition(pos);
            idle();
            RecyclerView.ViewHolder h = irc.findViewHolderForAdapterPosition(pos);
            RecyclerView r = h == null ? null : h.itemView.findViewById(R.id.irc);
            strip = r != null && r.isShown() ? r : null; // big-picture rows carry a hidden one too
        }
        RecyclerView videos = strip;
        waitUntil(() -> videos.getAdapter().getItemCount() == 4 && videos.getChildCount() > 0);
        assertTrue(texts(videos).contains("综合频道 直播中"));
        videos.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(1, live.getIntExtra("LOOK_LISTEN", 0));
        assertEquals("tv1", live.getStringExtra("LIVE_ID"));

        // The type 4 row plays its video in the row, and the type 5 row its audio (the button turns to pause);
        // both stop when their row leaves the screen.
        View videoRow = row(irc, "视频：港口夜景延时摄影");
        IjkVideoView player = videoRow.findViewById(R.id.videoplayer);
        assertEquals(SERVER.baseUrl() + "/media/v1004.mp4", player.getUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((ViewHolderHelper) irc.getChildViewHolder(videoRow)).getController().performClick();
        waitUntil(player::isPlaying);
        String audio = SERVER.baseUrl() + "/media/a1016.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 3000)); // 3 s to buffer
        View play = row(irc, "音频：城市之声第12期").findViewById(R.id.btn_play);
        long tapped = SystemClock.uptimeMillis();
        play.performClick();
        assertTrue("the tap waits for no buffering", SystemClock.uptimeMillis() - tapped < 3000);
        idle();
        assertEquals(R.drawable.item_audio_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        irc.scrollToPosition(irc.getAdapter().getItemCount() - 1);
        idle();
        assertFalse(player.isPlaying());
        irc.scrollToPosition(0);
        idle();
        assertEquals(R.drawable.item_audio_play, shadowOf(play.getBackground()).getCreatedFromResId());
    }
}
