/*
 * Declares the roles for loading one video-on-demand item, in a video form and an audio form. Both
 * Model methods emit a single VODListBean.ListBean, the same element type the VOD list contract
 * uses. Each form has its own Presenter request and View callback.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.VODListBean;

public interface VODDetailContract {
    
    
    interface Model extends BaseModel {

        Observable<VODListBean.ListBean> getVODDetailData(Map<String, String> params, String programId, String msgId);

        /**
         * Unlike getVODDetailData, it takes only msgId with no programId.
         */
        Observable<VODListBean.ListBean> getAudioVODDetailData(Map<String, String> params, String msgId);
    }

    interface View extends BaseView {
        void returnVODDetailData(VODListBean.ListBean listBean);
        /**
         * Takes the same VODListBean.ListBean type as returnVODDetailData, but only for results of
         * the audio request.
         */
        void returnAudioVODDetailData(VODListBean.ListBean listBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVODDetailRequest(Map<String, String> params, String programId, String msgId);
        public abstract void getAudioVODDetailRequest(Map<String, String> params, String msgId);
    }
}
