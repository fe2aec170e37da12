/*
 * Drives the TV programme on-demand screen, VideoActivity, opened with a programme id. The first
 * test waits for the latest episode's title and url, pages the episode list held by VODFragment,
 * checks that a failed refresh ends with the list kept, then switches episode and follows the chat
 * and content tabs. The second opens a programme with no episodes and expects the empty state
 * instead of the player and tabs.
 */
package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.fragment.ContentFragment;
import calberia.zhtv.ui.main.fragment.VODFragment;
import calberia.zhtv.ui.main.fragment.VideoChatFragment;

/** Job 3: a TV programme on demand: its latest episode plays, the episode list pages, a tap switches the episode. */
public class ProgrammeTest extends LiveScreenTest {

    private VideoActivity open(String programId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("PROGRAM_ID", programId);
        // LOOK_LISTEN 1 is the value the live tab puts on a TV channel's intent.
        intent.putExtra("LOOK_LISTEN", 1);
        return start(VideoActivity.class, intent);
    }

    @Test
    public void programmeOnDemand() {
        VideoActivity screen = open("p11");
        TextView title = screen.findViewById(R.id.tvTitle);
        IjkVideoView player = screen.findViewById(R.id.player);
        // The title is set once the programme's answer arrives; the url is read only after that
        // wait, as it comes from the same answer.
        waitUntil(() -> "晚间新闻 12月16日".equals(title.getText().toString()));
        assertEquals(host() + "/media/e111.mp4", player.getUrl());

        // the episode list: three episodes, load-more finds no page 2
        View list = fragment(screen, VODFragment.class).getView();
        RecyclerView episodes = list.findViewById(R.id.irc);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitUntil(() -> episodes.getAdapter().getItemCount() == 3);
        // Counting first lets the assertion see exactly one new page-2 request; the list staying
        // at three shows page 2 added nothing.
        int page2 = SERVER.calls("rftProgramMsg/tvVideoList", "programId=p11", "pageNum=2");
        loadMore(refresh, episodes);
        waitUntil(() -> !refresh.isLoading());
        assertEquals(page2 + 1, SERVER.calls("rftProgramMsg/tvVideoList", "programId=p11", "pageNum=2"));
        assertEquals(3, episodes.getAdapter().getItemCount());
        // a refresh whose request fails still ends, the list kept
        failedRefreshEnds(refresh, "rftProgramMsg/tvVideoList");
        assertEquals(3, episodes.getAdapter().getItemCount());

        // a tap plays that episode; the chat follows it (the first episode's chat, seen before, leaves)
        screen.findViewById(R.id.rb_chat).performClick();
        idle();
        screen.findViewById(R.id.rb_play).performClick();
        idle();
        // The new url is read right after clickRow, which idles the main looper after the tap, so
        // the switch needs no server round trip.
        clickRow(episodes, "晚间新闻 12月14日");
        assertEquals(host() + "/media/e113.mp4", player.getUrl());
        screen.findViewById(R.id.rb_chat).performClick();
        idle();
        VideoChatFragment chat = fragment(screen, VideoChatFragment.class);
        assertTrue(chat.isVisible());
        assertEquals("e113", chat.getArguments().getString("CHAT_ID"));
        // Only the activity's own fragment manager is counted here, not child managers.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoChatFragment).count());

        // the content tab shows the programme's text
        screen.findViewById(R.id.rb_content).performClick();
        idle();
        ContentFragment content = fragment(screen, ContentFragment.class);
        assertTrue(content.isVisible());
        assertTrue(texts(content.getView()).contains("每晚七点播出的本地新闻。"));
    }

    @Test
    public void programmeWithoutEpisodesShowsTheEmptyState() {
        VideoActivity screen = open("p13");
        View state = screen.findViewById(R.id.rl_state);
        waitUntil(() -> state.getVisibility() == View.VISIBLE);
        // With no episodes both the player and the tab group stay hidden behind the state layout.
        assertEquals(View.GONE, screen.findViewById(R.id.player).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rg_main).getVisibility());
    }
}
