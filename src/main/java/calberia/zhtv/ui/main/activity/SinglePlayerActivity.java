/*
 * Plays one video with a StandardVideoController. The URL comes from a serialized VideoSingleBean
 * extra when one is present, otherwise from the VIDEO_URL string extra. startAction sets only the
 * VIDEO_URL extra. Pausing the activity pauses playback, destroying it releases the player, and
 * the toolbar's navigation button finishes the screen.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.model.VideoSingleBean;

public class SinglePlayerActivity extends BaseActivity {

    @BindView(R.id.single_player)
    IjkVideoView single_player;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_player;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // If neither extra is present, play receives a null URL.
        VideoSingleBean bean = (VideoSingleBean) getIntent().getSerializableExtra("VIDEO_DETAIL");
        String url = getIntent().getStringExtra("VIDEO_URL");
        // The bean's URL wins over the plain VIDEO_URL extra when both are supplied.
        if (bean == null){
            play(url);
        }else {
            play(bean.getUrl());
        }

        //点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void play(String url) {
        StandardVideoController controller = new StandardVideoController(this);
        // This config registers the view with the library's player manager, which the release call
        // in onDestroy undoes.
        PlayerConfig playerConfig = new PlayerConfig.Builder().addToPlayerManager().build();
        single_player.setPlayerConfig(playerConfig);
        single_player.setScreenScale(5);
        single_player.setUrl(url);
        single_player.setVideoController(controller);
        // start comes last, after the config, URL and controller are all set.
        single_player.start();
    }

    public static void startAction(Context context,String url){
        Intent intent = new Intent(context,SinglePlayerActivity.class);
        intent.putExtra("VIDEO_URL",url);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        // There is no onResume override, so nothing here restarts playback after the pause.
        single_player.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen frees the player and takes it out of VideoViewManager.
        single_player.release();
    }
}
