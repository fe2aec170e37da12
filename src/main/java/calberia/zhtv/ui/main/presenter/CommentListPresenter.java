/*
 * Loads and posts comments for two kinds of content: ordinary scenes and politics items. Each
 * method calls the model and sends the result to the view. Both list requests report through
 * returnCommentList, and both comment posts report through returnCommentResult. The view therefore
 * uses one handler per kind of result, whichever request produced it. Every subscription is added
 * to mRxManage.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.CommentListContract;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class CommentListPresenter extends CommentListContract.Presenter {

    /**
     * sceneId selects the content, and pageSize and pageNo pass to the model unchanged for paging.
     */
    @Override
    public void getCommentListRequest(Map<String, String> params, String sceneId, int pageSize, int pageNo) {
        mRxManage.add(mModel.getCommentListData(params, sceneId, pageSize, pageNo).subscribe(new RxSubscriber<List<CommentListBean.ListBean>>(mContext,false) {
            // Only calls the parent's onStart, so it behaves as if it were not overridden.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<CommentListBean.ListBean> msLst) {
                mView.returnCommentList(msLst);
            }

            // Sends null instead of a list, so returnCommentList must treat null as a failed load,
            // not as an empty page.
            @Override
            protected void _onError(String message) {
                mView.returnCommentList(null);
            }
        }));
    }

    /**
     * Same flow as getCommentListRequest but for a politics item, with userId also sent to the
     * model.
     */
    @Override
    public void getPoliCommentListRequest(Map<String, String> params, String politicsId, String userId,int pageSize, int pageNum) {
        mRxManage.add(mModel.getPoliCommentListData(params, politicsId, userId,pageSize, pageNum).subscribe(new RxSubscriber<List<CommentListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<CommentListBean.ListBean> msLst) {
                mView.returnCommentList(msLst);
            }

            @Override
            protected void _onError(String message) {
                mView.returnCommentList(null);
            }
        }));
    }
    @Override
    public void addCommentRequest(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        // type, comment and isVerif are forwarded unchanged.
        mRxManage.add(mModel.addCommentData(params, userId, contentId, type, comment, isVerif).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnCommentResult(result);
            }

            // A failed post gives the view no call, unlike addPoliCommentRequest, which shows an
            // error tip.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addPoliCommentRequest(Map<String, String> params, String politicsId, String txt, String userId) {
        mRxManage.add(mModel.addPoliCommentData(params, politicsId, txt, userId).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnCommentResult(result);
            }

            // The error message is shown to the user through the view's error tip.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
