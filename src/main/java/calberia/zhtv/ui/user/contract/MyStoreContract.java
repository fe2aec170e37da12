/*
 * Stored-content contract with two calls, both keyed by userId and appid: a paged list filtered by
 * an int type, and a delete of contentIds. Each answers its own View callback and has a Presenter
 * request with the same arguments.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.StoreListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface MyStoreContract {

    interface Model extends BaseModel {
        /**
         * Three ints follow appid: type, then pageSize, then pageNum.
         */
        Observable<List<StoreListBean.ListBean>> getStoreListData(Map<String, String> params, String userId, String appid, int type, int pageSize, int pageNum);
        /**
         * contentIds is one String rather than a list.
         */
        Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds);
    }

    interface View extends BaseView {
        void returnStoreList(List<StoreListBean.ListBean> list);
        void returnDelResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getStoreListRequest(Map<String, String> params, String userId, String appid, int type, int pageSize, int pageNum);
        public abstract void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds);
    }
}
