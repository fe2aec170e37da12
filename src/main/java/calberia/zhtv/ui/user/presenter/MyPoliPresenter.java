package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.user.contract.MyPoliContract;

/**
 * 描述： 我的政务
 */
public class MyPoliPresenter extends MyPoliContract.Presenter {

    /**
     * Loads one page of the user's items filtered by keyword. keyword is a string passed through
     * as given, so its accepted values are defined outside this class.
     */
    @Override
    public void getMyPoliListRequest(Map<String, String> params, String userId, String keyword, int pageNum, int pageSize) {

        mRxManage.add(mModel.getMyPoliListData(params, userId, keyword, pageNum, pageSize).subscribe(new RxSubscriber<List<MyPoliListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<MyPoliListBean.ListBean> list) {
                mView.returnPoliList(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }
}
