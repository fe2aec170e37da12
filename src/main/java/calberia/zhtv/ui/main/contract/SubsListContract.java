/*
 * Declares the roles for a subscription list screen with two paged lists: one searched by keyword
 * and one of a user's subscriptions. Both Model methods emit List<SubsListBean.ListBean>, and both
 * View callbacks take the same type. Each Presenter request mirrors its Model method argument for
 * argument.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsListBean;

public interface SubsListContract {

    interface Model extends BaseModel {

        Observable<List<SubsListBean.ListBean>> getSubsListData(Map<String, String> params, String keyword, int pageNum, int pageSize);

        /**
         * Takes an appid after the user id. Otherwise it pages like getSubsListData, with int
         * pageNum and pageSize.
         */
        Observable<List<SubsListBean.ListBean>> getSubscribedListData(Map<String, String> params, String userId, String appid, int pageNum, int pageSize);

    }

    interface View extends BaseView {

        /**
         * Takes the keyword search results, while returnSubscribedListData takes the user's list.
         * Both share one element type, so a mixed-up callback would still compile.
         */
        void returnSubsListData(List<SubsListBean.ListBean> articles);
        void returnSubscribedListData(List<SubsListBean.ListBean> articles);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSubsListRequest(Map<String, String> params, String keyword, int pageNum, int pageSize);

        /**
         * Unlike getSubsListRequest, it takes no keyword, and appid sits between userId and the
         * paging ints.
         */
        public abstract void getSubscribedListRequest(Map<String, String> params, String userId, String appid, int pageNum, int pageSize);

    }

}
