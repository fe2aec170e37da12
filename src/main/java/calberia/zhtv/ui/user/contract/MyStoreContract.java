package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.StoreListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Saved-items list and deletion, each reported through its own View callback.
 */
public interface MyStoreContract {

    interface Model extends BaseModel {
        Observable<List<StoreListBean.ListBean>> getStoreListData(Map<String, String> map, String openId, String platform, int start, int end, int limit);
        Observable<UserResultBean> delStoreData(Map<String, String> map, String newsId, String accountId, String ids);
    }

    interface View extends BaseView {
        void returnStoreList(List<StoreListBean.ListBean> list);
        void returnDelResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes page, pageSize and total, while getStoreListData takes start, end and limit, so
         * the implementation has to turn one set into the other.
         */
        public abstract void getStoreListRequest(Map<String, String> map, String openId, String platform, int page, int pageSize, int total);
        public abstract void delStoreRequest(Map<String, String> map, String newsId, String accountId, String ids);
    }
}
