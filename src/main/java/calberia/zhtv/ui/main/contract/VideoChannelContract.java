/*
 * Declares the roles for loading a list of video channel entries selected by an int type. The
 * Presenter forwards params and type to the Model and hands the resulting
 * List<VideoFirstBean.ListBean> to returnVideoChannelData.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.VideoFirstBean;

public interface VideoChannelContract {
    
    
    interface Model extends BaseModel {

        /**
         * Named getVideolChannelData, unlike getVideoChannelRequest on the Presenter.
         */
        Observable<List<VideoFirstBean.ListBean>> getVideolChannelData(Map<String, String> params, int type);
    }

    interface View extends BaseView {
        void returnVideoChannelData(List<VideoFirstBean.ListBean> articles);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVideoChannelRequest(Map<String, String> params, int type);

    }
}
