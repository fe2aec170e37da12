/*
 * Fetches either the video or the audio programme list of one channel through the model and passes
 * it to the matching view callback, keeping each subscription in mRxManage. The two methods differ
 * only in the model call and the callback, so the view learns which list arrived from which method
 * is called.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.VideoListContract;
import calberia.zhtv.ui.main.model.VideoListBean;

/**
 * Forwards the video and audio lists of one media id to their own view callbacks.
 */
public class VideoListPresenter extends VideoListContract.Presenter {

    /**
     * channelId goes to getVideolListData unchanged; the list reaches returnVideoListData exactly
     * as the model emits it.
     */
    @Override
    public void getVideoListRequest(Map<String, String> params, String channelId) {
        mRxManage.add(mModel.getVideolListData(params, channelId).subscribe(new RxSubscriber<List<VideoListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<VideoListBean.ListBean> result) {
                mView.returnVideoListData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Audio counterpart: the same channelId, but through getAudioListData and returnAudioListData.
     */
    @Override
    public void getAudioListRequest(Map<String, String> params, String channelId) {
        mRxManage.add(mModel.getAudioListData(params, channelId).subscribe(new RxSubscriber<List<VideoListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<VideoListBean.ListBean> result) {
                mView.returnAudioListData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
