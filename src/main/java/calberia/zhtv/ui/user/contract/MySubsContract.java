/*
 * Subscription contract: a paged fetch of SubsMoreListBean.ListBean items, plus add and remove
 * calls on a channelId. All are keyed by userId and appid, and every Presenter request takes
 * exactly its Model call's arguments.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsMoreListBean;

public interface MySubsContract {
    interface Model extends BaseModel {
        /**
         * pageNum comes before pageSize here, the reverse of MyStoreContract.
         */
        Observable<List<SubsMoreListBean.ListBean>> getMySubsListData(Map<String, String> params, String userId, String appid, int pageNum, int pageSize);
        Observable<String> addSubscibe(Map<String, String> params, String channelId, String userId, String appid);
        Observable<String> delSubscibe(Map<String, String> params, String channelId, String userId, String appid);
    }

    interface View extends BaseView {
        void returnMySubsList(List<SubsMoreListBean.ListBean> list);
        /**
         * addSubscibe and delSubscibe both emit a String into this one callback, so the status
         * alone does not say which call produced it.
         */
        void returnSubsState(String status);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMySubsListRequest(Map<String, String> params, String userId, String appid, int pageNum, int pageSize);
        public abstract void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
        public abstract void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
    }
}
