/*
 * Issues five separate network requests for one politics item through mModel: its detail, a
 * read-count increment, the comment count, posting a comment, and share data. Each single result
 * goes to its own mView callback. Every subscription is handed to mRxManage as it is created. The
 * requests share no state and need no set order. Only posting a comment reports a failure to the
 * view; the other four drop the error message.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.contract.PoliDetailContract;
import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.ui.main.model.PoliShareBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PoliDetailPresenter extends PoliDetailContract.Presenter {

    @Override
    public void getPoliDetailRequest(Map<String, String> params, String id) {
        // Loads the detail bean for id and passes it straight to returnPoliDetailData. On failure
        // nothing is sent to the view.
        mRxManage.add(mModel.getPoliDetailData(params, id).subscribe(new RxSubscriber<PoliDetailBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(PoliDetailBean poliDetailBean) {
                mView.returnPoliDetailData(poliDetailBean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void addReadCountRequest(Map<String, String> params, String politicsId) {
        // The read-count request is keyed by politicsId rather than id. Its UserResultBean goes to
        // returnReadCountData unchanged.
        mRxManage.add(mModel.addReadCountData(params, politicsId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean readCountBean) {
                mView.returnReadCountData(readCountBean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void getCommentCountRequest(Map<String, String> params, String politicsId) {
        // This has the same shape as the read-count call but delivers to returnCommentCountData.
        // The view can therefore tell the two UserResultBean results apart by which callback
        // fires.
        mRxManage.add(mModel.getCommentCountData(params, politicsId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean commentCountBean) {
                mView.returnCommentCountData(commentCountBean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void addPoliCommentRequest(Map<String, String> params, String politicsId, String txt, String userId) {
        // politicsId, txt and userId are forwarded to the model unchanged; txt is the comment
        // text being posted.
        mRxManage.add(mModel.addPoliCommentData(params, politicsId, txt, userId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean commentBean) {
                mView.returnCommentResult(commentBean);
            }

            @Override
            protected void _onError(String message) {
                // This is the only error path in this class that reaches the view. message is the
                // text RxSubscriber hands to _onError.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getPoliShareRequest(Map<String, String> params, String politicsId) {
        // Share data comes back as a PoliShareBean and goes to returnshareResult as received.
        // Errors are dropped.
        mRxManage.add(mModel.getPoliShareData(params, politicsId).subscribe(new RxSubscriber<PoliShareBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(PoliShareBean shareBean) {
                mView.returnshareResult(shareBean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
}
