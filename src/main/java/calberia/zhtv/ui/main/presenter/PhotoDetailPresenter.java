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
    public void getPhotoDetailDataRequest(Map<String, String> header, String userId, String newsId,String global) {
        mRxManage.add(mModel.getPhotoDetailData(header, userId, newsId,global).subscribe(new RxSubscriber<NewsPhotoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown at start and cleared in _onNext after the bean is
                // delivered. On error, showErrorTip is called instead.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(NewsPhotoBean newsPhotoBean) {
                mView.returnPhotoDetailData(newsPhotoBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void addStoreRequest(Map<String, String> header, String userId, String globalId, int pageNo, String type) {
        mRxManage.add(mModel.addStoreData(header, userId, globalId, pageNo, type).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean newsLst) {
                // Adding and removing a stored item both reply through returnHandleData. The view
                // must know which action it started in order to interpret the bean.
                mView.returnHandleData(newsLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    @Override
    public void delStoreRequest(Map<String, String> header, String userId, String globalId, String type) {
        mRxManage.add(mModel.delStoreData(header, userId, globalId, type).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean newsLst) {
                mView.returnHandleData(newsLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addCommentRequest(Map<String, String> header, String userId, String globalId, int pageNo, String comment, int pid) {
        // The argument order here is userId then globalId, the reverse of CommentListPresenter's
        // newsId, userId. pageNo and pid pass through unchanged.
        mRxManage.add(mModel.addCommentData(header, userId, globalId, pageNo, comment, pid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean newsLst) {
                mView.returnCommentResult(newsLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    @Override
    public void addReadCountRequest(Map<String, String> header, String id) {
        mRxManage.add(mModel.addReadCountData(header, id).subscribe(new RxSubscriber<ReadCountBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            // Nothing from the ReadCountBean reaches the view, and failures are ignored as well.
            @Override
            protected void _onNext(ReadCountBean newsLst) {

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
