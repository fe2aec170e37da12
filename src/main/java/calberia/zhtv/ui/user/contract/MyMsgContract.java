/*
 * Message list contract with two calls. A paged fetch by userId emits MyMsgListBean.ListBean items
 * to returnMsgList, and a mark-as-read call sends its UserResultBean to returnReadResult. Each
 * Presenter request mirrors its Model signature.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.MyMsgListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface MyMsgContract {
    interface Model extends BaseModel {
        /**
         * Paging runs pageSize then pageNum, both int, so swapped arguments compile without error.
         */
        Observable<List<MyMsgListBean.ListBean>> getMyMsgListData(Map<String, String> params, String userId, int pageSize, int pageNum);
        /**
         * Marking a message read takes only msgId, without the userId that the list call needs.
         */
        Observable<UserResultBean> doMsgReadData(Map<String, String> params, String msgId);
    }

    interface View extends BaseView {
        void returnMsgList(List<MyMsgListBean.ListBean> list);
        /**
         * The callback receives only the result bean, not the msgId that was marked.
         */
        void returnReadResult(UserResultBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyMsgListRequest(Map<String, String> params, String userId, int pageSize, int pageNum);
        public abstract void doMsgReadRequest(Map<String, String> params, String msgId);
    }
}
