/*
 * Fetches a list of subscription comments using only the shared params map. It passes the list to
 * the view and shows failures through showErrorTip.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SubsCommentContract;
import calberia.zhtv.ui.main.model.SubsCommentBean;

public class SubsCommentPresenter  extends SubsCommentContract.Presenter {

    @Override
    public void getSubsCommentRequest(Map<String, String> params) {

        // No id or paging argument is added here, so anything that narrows the list has to travel
        // inside params.
        mRxManage.add(mModel.getSubsCommentData(params).subscribe(new RxSubscriber<List<SubsCommentBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsCommentBean.ListBean> content) {
                mView.returnSubsCommentData(content);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
