/*
 * Loads a user's comments one page at a time. The request goes to mModel, the subscription is kept
 * in mRxManage, and each page reaches the view as a list of CommentListBean.ListBean.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.contract.MyCommentContract;

/**
 * 描述： 我的评论
 */
public class MyCommentPresenter extends MyCommentContract.Presenter{

    /**
     * The model takes pageSize before pageNum, matching this signature. Each call fetches a single
     * page, so appending pages or spotting the last one is left to the view's returnCommentList.
     */
    @Override
    public void getMyCommentListRequest(Map<String, String> params, String userId, int pageSize, int pageNum) {

        mRxManage.add(mModel.getMyCommentListData(params, userId, pageSize, pageNum).subscribe(new RxSubscriber<List<CommentListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<CommentListBean.ListBean> list) {
                mView.returnCommentList(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }
}
