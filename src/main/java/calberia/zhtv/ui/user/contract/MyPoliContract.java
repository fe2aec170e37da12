/*
 * Single paged query: the Presenter request takes the same arguments as the Model call, and the
 * emitted list lands in returnPoliList.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.MyPoliListBean;

/**
 * Paged list keyed by both userId and keyword. The Model emits MyPoliListBean items directly.
 */
public interface MyPoliContract {
    interface Model extends BaseModel {
        /**
         * pageNum comes before pageSize here, the reverse of MyCommentContract and
         * MyEnrollContract. Both are int, so a swap compiles silently.
         */
        Observable<List<MyPoliListBean.ListBean>> getMyPoliListData(Map<String, String> params, String userId, String keyword, int pageNum, int pageSize);
    }

    interface View extends BaseView {
        void returnPoliList(List<MyPoliListBean.ListBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyPoliListRequest(Map<String, String> params, String userId, String keyword, int pageNum, int pageSize);
    }
}
