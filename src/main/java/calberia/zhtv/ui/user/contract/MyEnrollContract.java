/*
 * Paged enrollment list for one user. The Model emits a single MyEnrollListBean.DataBean object
 * rather than a list, and the View receives that object whole.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.MyEnrollListBean;

public interface MyEnrollContract {
    interface Model extends BaseModel {
        /**
         * The order is pageSize then pageNum, both int.
         */
        Observable<MyEnrollListBean.DataBean> getMyEnrollListData(Map<String, String> params, String userId, int pageSize, int pageNum);
    }

    interface View extends BaseView {
        void returnMyEnrollList(MyEnrollListBean.DataBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyEnrollListRequest(Map<String, String> params, String userId, int pageSize, int pageNum);
    }
}
