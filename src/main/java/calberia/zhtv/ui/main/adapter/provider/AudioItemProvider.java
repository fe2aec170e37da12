/*
 * Binds audio rows of the news list and plays their audio through one MediaPlayer held by the
 * provider, so every audio row shares the player, the saved offset and the isPlay flag. The play
 * button's listener flips isPlay and calls playOrPauseVoice, which either reloads and buffers the
 * row's url or pauses and records the offset. An RxManager event registered in the constructor can
 * also pause playback from outside the row. The player is created on the first button press.
 */
package calberia.zhtv.ui.main.adapter.provider;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pdmi.common.baserx.RxManager;

import java.io.IOException;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.NewsListBean;

/**
 * 展示音频
 */
public class AudioItemProvider extends BaseItemProvider<NewsListBean.ListBean, BaseViewHolder> {
    private static final int PLAY = 10;
    private static final int PAUSE = 11;
    /**
     * Millisecond offset saved by the last button pause and used by onPrepared to seek. It starts
     * at 0, so the first play begins at the start, and a pause sent through AUDIO_PAUSE does not
     * update it.
     */
    private int currentPosition;
    private MediaPlayer mp;
    private RxManager mRxManager;
    /**
     * One flag for the whole provider, not per row: the click handler toggles it, AUDIO_PAUSE
     * clears it, and onPrepared reads it.
     */
    private boolean isPlay = false;


    public AudioItemProvider(RxManager rxManager) {
        mRxManager = rxManager;
        setScrollListener();
    }

    private void setScrollListener() {
        // Registered once per provider. A false payload is ignored, and when no player exists yet
        // the flag is left as it is.
        mRxManager.on("AUDIO_PAUSE", new Action1<Boolean>() {
            @Override
            public void call(Boolean isPause) {
                if (isPause) {
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            mp.pause();
                        }
                        isPlay = false;
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsListBean.ListBean newsSummary, int position) {
        if (newsSummary != null) {
            helper.setText(R.id.tv_news_title, newsSummary.getTitle())
                    .setText(R.id.tv_news_time, newsSummary.getTimeStr())
                    .setText(R.id.tv_news_sourcename, newsSummary.getSourceName());
            String tally = newsSummary.getTally();
            if (TextUtils.isEmpty(tally)) {
                helper.setVisible(R.id.tv_tally, false);
            } else {
                helper.setText(R.id.tv_tally, newsSummary.getTally());
                helper.setVisible(R.id.tv_tally, true);
            }
            // The listener chooses by the shared flag rather than by this row, then swaps the
            // button to the opposite icon: the play icon after pausing, the pause icon after
            // starting.
            helper.setOnClickListener(R.id.btn_play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果正在播放，就停止播放
                    if (isPlay) {
                        playOrPauseVoice(PAUSE, newsSummary.getMoVideoPath());
                        helper.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_play);
                        isPlay = false;
                    } else {
                        playOrPauseVoice(PLAY, newsSummary.getMoVideoPath());
                        helper.setBackgroundRes(R.id.btn_play, R.drawable.item_audio_pause);
                        isPlay = true;
                    }
                }
            });

        }


    }

    /**
     * 播放或者暂停音频
     */
    private void playOrPauseVoice(int action, String url) {
        // PLAY always resets and reloads the url, buffering off the calling thread, then seeks to
        // the saved offset and starts once the player is prepared, unless a pause came first.
        // Failures from setDataSource are only logged.
        if (mp == null) {
            //如果当前MediaPlayer为空，创建实例
            mp = new MediaPlayer();
        }
        if (action == PLAY) {
            //播放音频文件
            try {
                //避免重复播放，在播放之前应该进行重置
                mp.reset();
                //重新设置要播放的音频地址
                mp.setDataSource(url);
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        if (isPlay) {
                            //在指定的毫秒数处开始播放音频
                            player.seekTo(currentPosition);
                            //开始播放
                            player.start();
                        }
                    }
                });
                //进行缓冲
                mp.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (action == PAUSE) {
            // A player still buffering is not playing, so nothing is paused or saved here; the
            // cleared isPlay then keeps onPrepared from starting it.
            if (mp != null && mp.isPlaying()) {
                mp.pause();

                // Read after pausing because the next PLAY calls reset, which drops the position;
                // pausing at 42000 ms makes the next prepared player seek to 42000.
                currentPosition = mp.getCurrentPosition();
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, NewsListBean.ListBean data, int position) {
        super.onClick(helper, data, position);

    }

    @Override
    public int layout() {
        return R.layout.news_item_audio;
    }

    @Override
    public int viewType() {

        // The key by which the multi-type adapter hands items of view type 8 to this provider.
        return 8;
    }

}
