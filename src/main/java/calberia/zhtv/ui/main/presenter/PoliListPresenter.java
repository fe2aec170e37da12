/*
 * Fetches one page of the politics list for a user and keyword, hands the item list to the view,
 * and reports failures through showErrorTip.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.PoliListContract;
import calberia.zhtv.ui.main.model.MyPoliListBean;

/**
 *
 * 政务列表
 *
 */
public class PoliListPresenter extends PoliListContract.Presenter {
    @Override
    public void getPoliListRequest(Map<String, String> params , String userId, String keyword, int pageNum, int pageSize) {
        // pageNum and pageSize are passed as given. The presenter keeps no page state, so the
        // caller has to track which page it asked for.
        mRxManage.add(mModel.getPoliListData(params,userId, keyword, pageNum,pageSize).subscribe(new RxSubscriber<List<MyPoliListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<MyPoliListBean.ListBean> newsListData) {
                mView.returnPoliListData(newsListData);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
