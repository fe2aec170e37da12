/*
 * Declares the model-view-presenter contract for a paged chat message list. The presenter takes
 * the request arguments, the model answers with an rx Observable of message beans, and the view
 * receives the resulting list through returnChatListData. The presenter is tied to this View and
 * Model through the type arguments of BasePresenter.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.ChatMessageListBean;

/**
 * 直播聊天列表
 */
public interface ChatListContract {
    /**
     * Model side of the live chat list; each fetch emits the messages as one list through the
     * returned Observable, keyed by objId and pattern.
     */
    interface Model extends BaseModel {

        /**
         * endTime is passed as a String beside the int pageSize and pageNum. pageSize comes before
         * pageNum, and both are ints, so a swapped pair still compiles.
         */
        Observable<List<ChatMessageListBean.ListBean>> getChatListData(Map<String, String> params,
                                                                       String objId,
                                                                       String pattern,
                                                                       String endTime,
                                                                       int pageSize,
                                                                       int pageNum);
    }

    interface View extends BaseView {

        void returnChatListData(List<ChatMessageListBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<ChatListContract.View, ChatListContract.Model> {

        /**
         * Takes the same six arguments in the same order as getChatListData, so an implementation
         * can hand them straight through to the model.
         */
        public abstract void getChatListDataRequest(Map<String, String> params,
                                                    String objId,
                                                    String pattern,
                                                    String endTime,
                                                    int pageSize,
                                                    int pageNum
        );
    }
}
