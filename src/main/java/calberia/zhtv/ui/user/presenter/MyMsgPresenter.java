/*
 * Backs a message list with two requests. One fetches a page of a user's messages as
 * MyMsgListBean.ListBean items; the other marks one message read by id. Both go through mModel,
 * register their subscription with mRxManage and report to separate view callbacks. Marking a
 * message read does not refetch the list here, so updating the shown list is up to the view's
 * handling of returnReadResult.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.user.contract.MyMsgContract;
import calberia.zhtv.ui.user.model.MyMsgListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 我的消息
 */
public class MyMsgPresenter extends MyMsgContract.Presenter{

    /**
     * pageSize comes before pageNum, both in this signature and in the model call.
     */
    @Override
    public void getMyMsgListRequest(Map<String, String> params, String userId, int pageSize, int pageNum) {

        mRxManage.add(mModel.getMyMsgListData(params, userId, pageSize, pageNum).subscribe(new RxSubscriber<List<MyMsgListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<MyMsgListBean.ListBean> list) {
                mView.returnMsgList(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Only msgId is sent with this request; no user id accompanies it.
     */
    @Override
    public void doMsgReadRequest(Map<String, String> params, String msgId) {

        mRxManage.add(mModel.doMsgReadData(params, msgId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnReadResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

}
