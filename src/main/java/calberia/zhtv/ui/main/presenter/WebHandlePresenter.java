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

    @Override
    public void getArticleDetailRequest(Map<String, String> baseParamMap, String tableId, String cid, String userId) {
        mRxManage.add(mModel.getArticleDetailData(baseParamMap, tableId, cid, userId).subscribe(new RxSubscriber<ArticleDetailBean>(mContext, false) {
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

    @Override
    public void addCommentRequest(Map<String, String> baseParamMap, String tableId, String articleId, int pageIndex, String content, int pageSize) {
        mRxManage.add(mModel.addCommentData(baseParamMap, tableId, articleId, pageIndex, content, pageSize).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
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

    @Override
    public void addReadCountRequest(Map<String, String> baseParamMap, String cids) {
        mRxManage.add(mModel.addReadCountData(baseParamMap, cids).subscribe(new RxSubscriber<ReadCountBean>(mContext, false) {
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

    @Override
    public void addStoreRequest(Map<String, String> baseParamMap, String cid, String userId, int um_type, String rand_str) {
        mRxManage.add(mModel.addStoreData(baseParamMap, cid, userId, um_type, rand_str).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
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

    @Override
    public void delStoreRequest(Map<String, String> baseParamMap, String cid, String userId, String rands) {
        mRxManage.add(mModel.delStoreData(baseParamMap, cid, userId, rands).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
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
