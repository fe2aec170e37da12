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
    public Observable<List<VideoListBean.ListBean>> getVideolListData(Map<String, String> headers, String id) {
        return MApi.getDefault(1).getVideolList(headers,id)
                .map(new Func1<VideoListBean, List<VideoListBean.ListBean>>() {
                    @Override
                    public List<VideoListBean.ListBean> call(VideoListBean videoListBean) {
                        return videoListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VideoListBean.ListBean>>io_main());
    }

    @Override
    public Observable<List<VideoListBean.ListBean>> getAudioListData(Map<String, String> headers, String id) {
        return MApi.getDefault(1).getAudioList(headers,id)
                .map(new Func1<VideoListBean, List<VideoListBean.ListBean>>() {
                    @Override
                    public List<VideoListBean.ListBean> call(VideoListBean videoListBean) {
                        return videoListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VideoListBean.ListBean>>io_main());
    }
}
