/*
 * Loads a user's enrolment list page by page, keeps the subscription in mRxManage, and passes each
 * result to the view.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.MyEnrollContract;
import calberia.zhtv.ui.user.model.MyEnrollListBean;

/**
 * 描述： 我的报名
 */
public class MyEnrollPresenter extends MyEnrollContract.Presenter {

    /**
     * The list presenters nearby deliver a bare List, but this one passes the whole
     * MyEnrollListBean.DataBean to returnMyEnrollList, so the view receives the wrapper object
     * rather than only its items.
     */
    @Override
    public void getMyEnrollListRequest(Map<String, String> params, String userId, int pageSize, int pageNum) {

        mRxManage.add(mModel.getMyEnrollListData(params, userId, pageSize, pageNum).subscribe(new RxSubscriber<MyEnrollListBean.DataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(MyEnrollListBean.DataBean bean) {
                mView.returnMyEnrollList(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }
}
