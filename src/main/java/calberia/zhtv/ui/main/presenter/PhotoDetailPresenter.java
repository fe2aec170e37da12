/*
 * Backs a photo detail screen. It loads the photo content, adds it to or removes it from the
 * user's store list, posts a comment and records a read. The detail load shows a loading message
 * at start, stops it once the data is delivered, and shows an error tip on failure. Store add and
 * delete both report through returnHandleData, and the read-count call reports nothing to the
 * view.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.contract.PhotoDetailContract;
import calberia.zhtv.ui.main.model.NewsPhotoBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PhotoDetailPresenter extends PhotoDetailContract.Presenter {

    @Override
    public void getPhotoDetailDataRequest(Map<String, String> params, String userId, String contentId,String appid) {
        mRxManage.add(mModel.getPhotoDetailData(params, userId, contentId,appid).subscribe(new RxSubscriber<NewsPhotoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(NewsPhotoBean newsPhotoBean) {
                mView.returnPhotoDetailData(newsPhotoBean);
                mView.stopLoading();
            }

            // Only showErrorTip is called on failure, because stopLoading runs only on the success
            // path.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * type is an int code passed to the model unchanged, and the view receives the UserResultBean
     * as it is.
     */
    @Override
    public void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId) {
        mRxManage.add(mModel.addStoreData(params, userId, appid, type, contentId).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnHandleData(result);
            }

            // A failed add makes no view call.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
    /**
     * contentIds is passed as one string. The result uses the same returnHandleData callback as
     * addStoreRequest, so the callback itself does not say which action finished.
     */
    @Override
    public void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds) {
        mRxManage.add(mModel.delStoreData(params, userId, appid, contentIds).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {
                mView.returnHandleData(result);
            }

            // A failed delete makes no view call.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addCommentRequest(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        // type, comment and isVerif pass through unchanged.
        mRxManage.add(mModel.addCommentData(params, userId, contentId, type, comment, isVerif).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
     * Records a read of contentId on the server. Both the ReadCountBean and any error are dropped,
     * so this call never updates the view.
     */
    @Override
    public void addReadCountRequest(Map<String, String> params, String contentId) {
        mRxManage.add(mModel.addReadCountData(params, contentId).subscribe(new RxSubscriber<ReadCountBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(ReadCountBean result) {

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
