/*
 * Declares a contract with one request that takes only the params map. The model emits a list of
 * SubsCommentBean items, and the view receives it in returnSubsCommentData.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsCommentBean;

public interface SubsCommentContract {
    interface Model extends BaseModel {
        /**
         * No id or paging arguments are declared, so any selection has to travel in the params
         * map.
         */
        Observable<List<SubsCommentBean.ListBean>> getSubsCommentData(Map<String, String> params);
    }

    interface View extends BaseView {
        void returnSubsCommentData(List<SubsCommentBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<SubsCommentContract.View, SubsCommentContract.Model> {
        public abstract void getSubsCommentRequest(Map<String, String> params
        );
    }
}
