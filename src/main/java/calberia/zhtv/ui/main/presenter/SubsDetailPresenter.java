/*
 * Runs five independent requests for a subscription account: its detail, its subscriber counts, a
 * paged list of its items, subscribing, and unsubscribing. Each result goes straight to one mView
 * callback. Add and delete both report through returnSubsState, so the view receives the new state
 * the same way whichever action ran. No request reports failure, and the presenter holds no state
 * between calls.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SubsDetailContract;
import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.ui.main.model.SubsCountBean;
import calberia.zhtv.ui.main.model.SubsDetailListBean;

/**
 * Detail, count, list and subscription requests for one account. The account id, userId and appid
 * identify the target and are passed through unchanged.
 */
public class SubsDetailPresenter extends SubsDetailContract.Presenter {

    @Override
    public void getSubsDetailRequest(Map<String, String> params, String id, String userId, String appid) {
        // The detail comes back typed as SubsCommentBean.ListBean, the same item type the comment
        // list uses.
        mRxManage.add(mModel.getSubsDetailData(params, id, userId, appid).subscribe(new RxSubscriber<SubsCommentBean.ListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SubsCommentBean.ListBean content) {
                mView.returnSubsDetailData(content);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void getSubsCountRequest(Map<String, String> params, String channelId, String userId, String appid) {

        // Counts are keyed by channelId, whereas the detail request uses id. The SubsCountBean
        // goes to returnSubsCountData.
        mRxManage.add(mModel.getSubsCountData(params, channelId, userId, appid).subscribe(new RxSubscriber<SubsCountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SubsCountBean subsCountBean) {
                mView.returnSubsCountData(subsCountBean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));

    }

    @Override
    public void getSubsDetailListRequest(Map<String, String> params, String signId, int pageSize, int pageNum) {

        // The list is keyed by signId and pages with pageSize then pageNum. Its items are
        // SubsDetailListBean.ListBeanX.
        mRxManage.add(mModel.getSubsDetailListData(params, signId, pageSize, pageNum).subscribe(new RxSubscriber<List<SubsDetailListBean.ListBeanX>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsDetailListBean.ListBeanX> data) {
                mView.returnSubsDetailListData(data);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        // Subscribing returns a SubsCountBean, which the view receives through returnSubsState
        // rather than returnSubsCountData.
        mRxManage.add(mModel.addSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<SubsCountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SubsCountBean data) {
                mView.returnSubsState(data);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        // Unsubscribing mirrors the add call argument for argument and feeds the same
        // returnSubsState callback. A failed call sends nothing, so the state the view shows is
        // left as it was.
        mRxManage.add(mModel.delSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<SubsCountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SubsCountBean data) {
                mView.returnSubsState(data);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
}
