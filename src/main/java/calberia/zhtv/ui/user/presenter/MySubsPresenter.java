/*
 * Manages a user's subscriptions: it loads pages of subscribed channels, and adds or removes the
 * subscription to one channel. Every request goes through mModel and is kept in mRxManage. Add and
 * delete both report through returnSubsState with a plain String status, so the view gets the same
 * callback for either action. It must remember which action it sent if it needs to tell them
 * apart.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.user.contract.MySubsContract;

/**
 * 描述： 我的订阅
 */
public class MySubsPresenter extends MySubsContract.Presenter {

    /**
     * Loads one page of subscriptions. userId, appid and the paging values go to the model
     * unchanged.
     */
    @Override
    public void getMySubsListRequest(Map<String, String> params, String userId, String appid, int pageNum, int pageSize) {

        // Here pageNum comes before pageSize, the reverse of the comment and message presenters,
        // so callers must keep the order straight.
        mRxManage.add(mModel.getMySubsListData(params, userId, appid, pageNum, pageSize).subscribe(new RxSubscriber<List<SubsMoreListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsMoreListBean.ListBean> list) {
                mView.returnMySubsList(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * channelId, userId and appid go to addSubscibe in that order. The success value is a status
     * string rather than a bean.
     */
    @Override
    public void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        mRxManage.add(mModel.addSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<String>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(String status) {
                mView.returnSubsState(status);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Mirrors addSubscibeRequest but calls delSubscibe; its status also arrives at
     * returnSubsState.
     */
    @Override
    public void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        mRxManage.add(mModel.delSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<String>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(String status) {
                mView.returnSubsState(status);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }
}
