/*
 * Paged comment list for one user. The Presenter request hands userId and the paging values to the
 * Model, and the emitted CommentListBean.ListBean list reaches returnCommentList.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.CommentListBean;

public interface MyCommentContract {
    interface Model extends BaseModel {
        /**
         * pageSize comes before pageNum here. MyPoliContract and MySubsContract use the reverse
         * order, and both values are int.
         */
        Observable<List<CommentListBean.ListBean>> getMyCommentListData(Map<String, String> params, String userId, int pageSize, int pageNum);
    }

    interface View extends BaseView {
        void returnCommentList(List<CommentListBean.ListBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyCommentListRequest(Map<String, String> params, String userId, int pageSize, int pageNum);
    }
}
