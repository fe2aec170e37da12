package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.user.contract.MyStoreContract;
import calberia.zhtv.ui.user.model.StoreListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 我的收藏
 */
public class MyStorePresenter extends MyStoreContract.Presenter{

    /**
     * Loads one page of favourites of one type. type is forwarded unchanged alongside the
     * paging values.
     */
    @Override
    public void getStoreListRequest(Map<String, String> params, String userId, String appid, int type, int pageSize, int pageNum) {

        mRxManage.add(mModel.getStoreListData(params, userId, appid, type, pageSize, pageNum).subscribe(new RxSubscriber<List<StoreListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<StoreListBean.ListBean> list) {
                mView.returnStoreList(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Deletes favourites. contentIds is a single string, so several ids must already be joined in
     * the form the model expects. The list is not reloaded here.
     */
    @Override
    public void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds) {

        mRxManage.add(mModel.delStoreData(params, userId, appid, contentIds).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnDelResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }
}
