/*
 * Backs the web article screen with the same requests as VideoDetailPresenter minus the
 * related-video list. Each method subscribes to its model call, keeps the subscription in
 * mRxManage and forwards the success result to one view callback. Unlike VideoDetailPresenter, the
 * read count result is passed on, through returnReadCountData.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.contract.WebHandleContract;
import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Web article requests: article detail, comment, read count and store add/remove.
 */
public class WebHandlePresenter extends WebHandleContract.Presenter {

    /**
     * The bean is forwarded as received, so any status check is left to the view.
     */
    @Override
    public void getArticleDetailRequest(Map<String, String> params, String userId, String appid, String contentId) {
        mRxManage.add(mModel.getArticleDetailData(params, userId, appid, contentId).subscribe(new RxSubscriber<ArticleDetailBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(ArticleDetailBean result) {
                mView.returnArticleDetailData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Arguments pass through in the order userId, contentId, type, comment, isVerif; the outcome
     * arrives at returnCommentResult as a UserResultBean.
     */
    @Override
    public void addCommentRequest(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        mRxManage.add(mModel.addCommentData(params, userId, contentId, type, comment, isVerif).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnCommentResult(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Sends only params and contentId; the ReadCountBean that comes back reaches
     * returnReadCountData, so this view does receive the count response.
     */
    @Override
    public void addReadCountRequest(Map<String, String> params, String contentId) {
        mRxManage.add(mModel.addReadCountData(params, contentId).subscribe(new RxSubscriber<ReadCountBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(ReadCountBean result) {
                mView.returnReadCountData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Store add and remove both report through returnHandleData, so the view gets the same
     * callback whichever one it started.
     */
    @Override
    public void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId) {
        mRxManage.add(mModel.addStoreData(params, userId, appid, type, contentId).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnHandleData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Takes the ids as one String and no type, unlike addStoreRequest; the String is passed on
     * unchanged.
     */
    @Override
    public void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds) {
        mRxManage.add(mModel.delStoreData(params, userId, appid, contentIds).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnHandleData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
