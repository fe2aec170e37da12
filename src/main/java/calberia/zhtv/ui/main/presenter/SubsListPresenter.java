/*
 * Both requests share the same handling: on success the item list is handed over unchanged, and
 * any failure message goes to showErrorTip.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SubsListContract;
import calberia.zhtv.ui.main.model.SubsListBean;

/**
 * Two paged lists with the same item type. getSubsListRequest is keyed by keyword, and
 * getSubscribedListRequest by userId and appid. Each delivers to its own view callback.
 */
public class SubsListPresenter extends SubsListContract.Presenter {

    @Override
    public void getSubsListRequest(Map<String, String> params, String keyword, int pageNum, int pageSize) {

          // Paging here is pageNum then pageSize, the opposite order to SubsDetailPresenter's
          // list. The presenter stores neither value.
          mRxManage.add(mModel.getSubsListData(params, keyword ,pageNum, pageSize).subscribe(new RxSubscriber<List<SubsListBean.ListBean>>(mContext,false) {
              @Override
              public void onStart() {
                  super.onStart();
              }

             @Override
              protected void _onNext(List<SubsListBean.ListBean> data) {
                  mView.returnSubsListData(data);
              }

              @Override
              protected void _onError(String message) {
                  // The same showErrorTip path serves both lists, so the view cannot tell from the
                  // callback which request failed.
                  mView.showErrorTip(message);
              }
        }));
    }

    @Override
    public void getSubscribedListRequest(Map<String, String> params, String userId, String appid, int pageNum, int pageSize) {
        // userId and appid select the subscriber. The result goes to returnSubscribedListData, not
        // returnSubsListData.
        mRxManage.add(mModel.getSubscribedListData(params, userId ,appid ,pageNum, pageSize).subscribe(new RxSubscriber<List<SubsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsListBean.ListBean> data) {
                mView.returnSubscribedListData(data);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
