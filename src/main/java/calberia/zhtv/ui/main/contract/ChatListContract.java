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
     * returned Observable, keyed by liveId and lastId.
     */
    interface Model extends BaseModel {

        Observable<List<ChatMessageListBean.ListBean>> getChatListData(Map<String, String> params,
                                                                       String liveId,
                                                                       String lastId,
                                                                       String time,
                                                                       int messageCount,
                                                                       int pageSize);
    }

    interface View extends BaseView {

        void returnChatListData(List<ChatMessageListBean.ListBean> list);
    }

    /**
     * The second argument is named inventId here but liveId on the model. It sits in the same
     * String slot, and the remaining arguments keep the model's order and types.
     */
    abstract static class Presenter extends BasePresenter<ChatListContract.View, ChatListContract.Model> {

        public abstract void getChatListDataRequest(Map<String, String> params,
                                                    String inventId,
                                                    String lastId,
                                                    String time,
                                                    int messageCount,
                                                    int pageSize
        );
    }
}
