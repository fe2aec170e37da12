/*
 * Loads entries for a channel id, as video or as audio, from the client returned by
 * MApi.getDefault(1). Both calls decode into VideoListBean, so each unwraps the bean's list the
 * same way and applies the io_main transformer.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VideoListContract;

public class VideoListModel implements VideoListContract.Model {
    @Override
    public Observable<List<VideoListBean.ListBean>> getVideolListData(Map<String, String> params, String channelId) {
        return MApi.getDefault(1).getVideolList(params,channelId)
                .map(new Func1<VideoListBean, List<VideoListBean.ListBean>>() {
                    @Override
                    public List<VideoListBean.ListBean> call(VideoListBean videoListBean) {
                        // Only the list is emitted; the rest of the response bean is dropped
                        // before it reaches the caller.
                        return videoListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VideoListBean.ListBean>>io_main());
    }

    @Override
    public Observable<List<VideoListBean.ListBean>> getAudioListData(Map<String, String> params, String channelId) {
        // Same pipeline as getVideolListData but calls getAudioList, with the channel id as the
        // only argument besides params.
        return MApi.getDefault(1).getAudioList(params,channelId)
                .map(new Func1<VideoListBean, List<VideoListBean.ListBean>>() {
                    @Override
                    public List<VideoListBean.ListBean> call(VideoListBean videoListBean) {
                        return videoListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VideoListBean.ListBean>>io_main());
    }
}
