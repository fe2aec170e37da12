package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsMoreListBean;

/**
 * Subscription list plus subscribe and unsubscribe actions.
 */
public interface MySubsContract {
    interface Model extends BaseModel {
        Observable<List<SubsMoreListBean.ListBean>> getMySubsListData(Map<String, String> map, String openid, String sign, int page, int size);
        Observable<String> addSubscibe(Map<String, String> map, String subsId, String accountId, String openId);
        /**
         * Add and delete both emit a String and share returnSubsState, so the View can tell the
         * two outcomes apart only by that string.
         */
        Observable<String> delSubscibe(Map<String, String> map, String subsId, String accountId, String openId);
    }

    interface View extends BaseView {
        void returnMySubsList(List<SubsMoreListBean.ListBean> list);
        void returnSubsState(String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes accountId where getMySubsListData has sign, so the implementation decides what
         * fills sign.
         */
        public abstract void getMySubsListRequest(Map<String, String> map, String openId, String accountId, int page, int pageSize);
        public abstract void addSubscibeRequest(Map<String, String> map, String subsId, String account_id, String openId);
        public abstract void delSubscibeRequest(Map<String, String> map, String subsId, String account_id, String openId);
    }
}
