/*
 * Checks that the single-video player screen plays the URL it is given and lets go of its player
 * when closed. The screen is launched first with only VIDEO_URL, its toolbar button is clicked,
 * and the lifecycle is then driven to destroy so the VideoViewManager's current player can be
 * checked. A second launch carries both VIDEO_URL and a VideoSingleBean under VIDEO_DETAIL.
 */
package calberia.zhtv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SinglePlayerActivity;
import calberia.zhtv.ui.main.model.VideoSingleBean;

/** Job 7: the single player plays VIDEO_URL, or the VIDEO_DETAIL bean's URL when one is given. */
public class SinglePlayerTest extends LiveScreenTest {

    @Test
    public void playsTheGivenVideo() {
        Intent byUrl = new Intent(RuntimeEnvironment.getApplication(), SinglePlayerActivity.class);
        byUrl.putExtra("VIDEO_URL", host() + "/media/r4.mp4");
        // setup() runs create, start and resume, so the player's URL can be read at once; the
        // controller is kept so the lifecycle can be driven to destroy further down.
        ActivityController<SinglePlayerActivity> shown = Robolectric.buildActivity(SinglePlayerActivity.class, byUrl).setup();
        SinglePlayerActivity player = shown.get();
        assertEquals(host() + "/media/r4.mp4", ((IjkVideoView) player.findViewById(R.id.single_player)).getUrl());
        Toolbar toolbar = player.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which takes in its navigation button,
        // without looking it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(player.isFinishing());
        // once the screen is gone, the player is released and the manager no longer holds it
        IjkVideoView view = player.findViewById(R.id.single_player);
        // Finishing alone does not release the player: the manager still reports this view until
        // the destroy step.
        assertEquals(view, VideoViewManager.instance().getCurrentVideoPlayer());
        shown.pause().stop().destroy();
        assertNull(VideoViewManager.instance().getCurrentVideoPlayer());

        VideoSingleBean bean = new VideoSingleBean();
        bean.setUrl(host() + "/media/v1004.mp4");
        Intent byBean = new Intent(RuntimeEnvironment.getApplication(), SinglePlayerActivity.class);
        byBean.putExtra("VIDEO_URL", host() + "/media/r4.mp4");
        byBean.putExtra("VIDEO_DETAIL", bean);
        // Both extras are set, so the assertion below shows that the bean's URL takes precedence
        // over VIDEO_URL.
        SinglePlayerActivity detail = start(SinglePlayerActivity.class, byBean);
        assertEquals(host() + "/media/v1004.mp4", ((IjkVideoView) detail.findViewById(R.id.single_player)).getUrl());
    }
}
