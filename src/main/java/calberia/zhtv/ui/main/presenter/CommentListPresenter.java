package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.CommentListContract;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * News comments and politician comments share the same view callbacks, so the view cannot tell
 * from the callback which source a list came from.
 */
public class CommentListPresenter extends CommentListContract.Presenter {

    @Override
    public void getCommentListRequest(Map<String, String> header, String newsId, int pageNo, int pageSize) {
        mRxManage.add(mModel.getCommentListData(header, newsId, pageNo, pageSize).subscribe(new RxSubscriber<List<CommentListBean.ListBean>>(mContext,false) {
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

    /**
     * Results land in returnCommentList exactly as in getCommentListRequest. A view that issues
     * both requests must track which one it sent last.
     */
    @Override
    public void getPoliCommentListRequest(Map<String, String> header, String politicianId, String userId,int pageNo, int pageSize) {
        mRxManage.add(mModel.getPoliCommentListData(header, politicianId, userId,pageNo, pageSize).subscribe(new RxSubscriber<List<CommentListBean.ListBean>>(mContext,false) {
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
    public void addCommentRequest(Map<String, String> header, String newsId, String userId, int pageNo, String comment, int pid) {
        // The argument order here is newsId then userId, the reverse of PhotoDetailPresenter's
        // addCommentData. pageNo and pid are forwarded unchanged.
        mRxManage.add(mModel.addCommentData(header, newsId, userId, pageNo, comment, pid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
    public void addPoliCommentRequest(Map<String, String> header, String poilicaId, String askId, String content) {
        // Shares returnCommentResult with addCommentRequest, so both kinds of submission report
        // through one callback with the same bean type.
        mRxManage.add(mModel.addPoliCommentData(header, poilicaId, askId, content).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
                mView.showErrorTip(message);
            }
        }));
    }
}
