/*
 * Declares the roles for paged video and audio on-demand lists under one programId. The two Model
 * methods have identical parameters and emit the same List<VODListBean.ListBean>. Only the method
 * names, and the View callback each result goes to, tell video from audio.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.VODListBean;

public interface VODListContract {


    interface Model extends BaseModel {

        /**
         * Takes pageNum before pageSize, the reverse of SubsDetailContract and
         * VideoDetailContract.
         */
        Observable<List<VODListBean.ListBean>> getVODListData(Map<String, String> params, String programId, int pageNum, int pageSize);
        Observable<List<VODListBean.ListBean>> getAudioVODListData(Map<String, String> params, String programId, int pageNum, int pageSize);

    }

    interface View extends BaseView {

        void returnVODListData(List<VODListBean.ListBean> articles);
        /**
         * Has the same parameter type as returnVODListData, so swapping the two callbacks would
         * compile.
         */
        void returnAudioVODListData(List<VODListBean.ListBean> articles);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVODListRequest(Map<String, String> params, String programId, int pageNum, int pageSize);

        public abstract void getAudioVODListRequest(Map<String, String> params, String programId, int pageNum, int pageSize);

    }
}
