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
     * Loads one page of favourites for a channel. listType is forwarded unchanged alongside the
     * paging values.
     */
    @Override
    public void getStoreListRequest(Map<String, String> args, String userId, String channelId, int page, int pageSize, int listType) {

        mRxManage.add(mModel.getStoreListData(args, userId, channelId, page, pageSize, listType).subscribe(new RxSubscriber<List<StoreListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<StoreListBean.ListBean> bean) {
                mView.returnStoreList(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Deletes favourites. storeIds is a single string, so several ids must already be joined in
     * the form the model expects. The list is not reloaded here.
     */
    @Override
    public void delStoreRequest(Map<String, String> args, String userId, String channelId, String storeIds) {

        mRxManage.add(mModel.delStoreData(args, userId, channelId, storeIds).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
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
