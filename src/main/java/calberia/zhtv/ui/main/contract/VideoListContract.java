/*
 * Declares the roles for unpaged video and audio lists under one channelId. The two Model methods
 * share parameters and emit the same List<VideoListBean.ListBean>. Results go to
 * returnVideoListData or returnAudioListData by request.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.VideoListBean;

public interface VideoListContract {
    interface Model extends BaseModel {

        /**
         * Named getVideolListData, unlike getVideoListRequest. It takes no paging ints, unlike
         * VODListContract.
         */
        Observable<List<VideoListBean.ListBean>> getVideolListData(Map<String, String> params, String channelId);

        Observable<List<VideoListBean.ListBean>> getAudioListData(Map<String, String> params, String channelId);

    }

    interface View extends BaseView {

        void returnVideoListData(List<VideoListBean.ListBean> contentDataBeans);
        /**
         * Shares its parameter type with returnVideoListData, so swapping the two would still
         * compile.
         */
        void returnAudioListData(List<VideoListBean.ListBean> contentDataBeans);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVideoListRequest(Map<String, String> params, String channelId);
        public abstract void getAudioListRequest(Map<String, String> params, String channelId);

    }
}
