/*
 * Lists a user's stored entries and deletes chosen ones, each as an Observable. getStoreListData
 * emits only getList() from the StoreListBean response, while delStoreData returns its
 * UserResultBean unchanged. Both call MApi.getDefault(1) and compose RxSchedulers.io_main().
 * Nothing here removes deleted entries from a list already loaded.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.MyStoreContract;

public class MyStoreModel implements MyStoreContract.Model {

    /**
     * type and appid are forwarded unchecked. Note the argument order: type, pageSize, then
     * pageNum.
     */
    @Override
    public Observable<List<StoreListBean.ListBean>> getStoreListData(Map<String, String> params,
                                                                     String userId, String appid, int type, int pageSize, int pageNum) {
        return MApi.getDefault(1)
                .getMyStore(params, userId, appid, type, pageSize, pageNum)
                .map(new Func1<StoreListBean, List<StoreListBean.ListBean>>() {
                    @Override
                    public List<StoreListBean.ListBean> call(StoreListBean data) {
                        // A null response throws here and the exception reaches onError; other
                        // fields of StoreListBean are dropped.
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * contentIds selects the entries to delete.
     */
    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds) {
        // contentIds is a single String, so if several entries are meant they must already be
        // combined into it by the caller.
        return MApi.getDefault(1)
                .delStore(params, userId, appid, contentIds)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
