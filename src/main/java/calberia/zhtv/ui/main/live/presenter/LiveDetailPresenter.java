/*
 * Runs the live-detail screen's network requests. Each public method asks mModel for an
 * Observable, subscribes an RxSubscriber to it and adds the subscription to mRxManage, the set
 * held by the base presenter. On success, the result goes straight to the matching mView callback.
 * The _onError bodies are empty, so a failure produces no view call. Both favourite actions report
 * through the same returnHandleData callback. Every method needs mModel, mView, mContext and
 * mRxManage to be set on the base presenter before it is called.
 */
package calberia.zhtv.ui.main.live.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.live.contract.LiveDetailContract;
import calberia.zhtv.ui.main.model.LiveDetailBean;
import calberia.zhtv.ui.main.model.LiveListBean;
import calberia.zhtv.ui.main.model.OnlinecountBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class LiveDetailPresenter extends LiveDetailContract.Presenter {

    /**
     * Adds nothing to the base onStart; it only calls super.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getLiveDetailDataRequest(Map<String, String> params, String contentId, String userId, String appid) {
        // Subscribing here starts the request. The subscription is handed to mRxManage, so it sits
        // in the presenter's shared set rather than in a local.
        mRxManage.add(mModel.getLiveDetailData(params, contentId, userId, appid).subscribe(new RxSubscriber<LiveDetailBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(LiveDetailBean liveBean) {
                // The bean reaches the view as received, with no null or status check in between.
                mView.returnLiveDetailData(liveBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    @Override
    public void getOnLineCountDataRequest(Map<String, String> params, String contentId) {
        // Reads the current online count. getAddOnlineCountDataRequest returns the same bean type
        // but reports through a separate callback.
        mRxManage.add(mModel.getOnLineCountData(params, contentId).subscribe(new RxSubscriber<OnlinecountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(OnlinecountBean onlinecountBean) {
                mView.returnOnLineCountData(onlinecountBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    /**
     * deviceId is passed to the model as a string, unchanged; the count itself comes back in
     * returnAddOnlineCountData.
     */
    @Override
    public void getAddOnlineCountDataRequest(Map<String, String> params, String contentId, String deviceId) {
        // The reply is the same OnlinecountBean type as the plain count query, but it goes to
        // returnAddOnlineCountData, so the view receives the two replies on different callbacks.
        mRxManage.add(mModel.addOnlineCountData(params, contentId,deviceId).subscribe(new RxSubscriber<OnlinecountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(OnlinecountBean onlinecountBean) {
                mView.returnAddOnlineCountData(onlinecountBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    /**
     * type is passed through as an int without a range check, so callers must supply a value
     * the model accepts.
     */
    @Override
    public void getSubsLiveDataRequest(Map<String, String> params, int type, String sceneId, String userId, String deviceId) {
        // This reply is also an OnlinecountBean, routed to returnSubsLiveData.
        mRxManage.add(mModel.subsLiveData(params, type,sceneId,userId,deviceId).subscribe(new RxSubscriber<OnlinecountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(OnlinecountBean onlinecountBean) {
                mView.returnSubsLiveData(onlinecountBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    @Override
    public void getLiveListDataRequest(Map<String, String> params, String sceneId) {
        // The model emits the already unwrapped list of LiveListBean.ListBean, and it goes to the
        // view as one batch.
        mRxManage.add(mModel.getLiveListData(params, sceneId).subscribe(new RxSubscriber<List<LiveListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<LiveListBean.ListBean> list) {
                mView.returnLiveListData(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId) {
        mRxManage.add(mModel.addStoreData(params, userId, appid, type, contentId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean dataBean) {
                // Add and delete both call returnHandleData with a UserResultBean, so a view that
                // handles this callback gets results from both actions in the same place.
                mView.returnHandleData(dataBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds) {
        // contentIds is a single string passed through as given, with no splitting or checking
        // here.
        mRxManage.add(mModel.delStoreData(params, userId, appid, contentIds).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean dataBean) {
                mView.returnHandleData(dataBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addReadCountRequest(Map<String, String> params, String contentId) {
        mRxManage.add(mModel.addReadCountData(params, contentId).subscribe(new RxSubscriber<ReadCountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            // The ReadCountBean reply is received, but nothing is done with it and no view
            // callback is made.
            @Override
            protected void _onNext(ReadCountBean dataBean) {

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
