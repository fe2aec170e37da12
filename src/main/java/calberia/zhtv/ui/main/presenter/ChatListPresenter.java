/*
 * Asks the model for one page of chat messages for an object, filtered by pattern and endTime, and
 * hands the list to the view through returnChatListData. The subscription is registered with
 * mRxManage, and on failure the view receives no call.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.ChatListContract;
import calberia.zhtv.ui.main.model.ChatMessageListBean;

public class ChatListPresenter extends ChatListContract.Presenter {

    @Override
    public void getChatListDataRequest(Map<String, String> params, String objId, String pattern,String endTime, int pageSize, int pageNum) {
        mRxManage.add(mModel.getChatListData(params, objId, pattern,endTime, pageSize, pageNum).subscribe(new RxSubscriber<List<ChatMessageListBean.ListBean>>(mContext,false) {
            @Override
            protected void _onNext(List<ChatMessageListBean.ListBean> msLst) {
                mView.returnChatListData(msLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
