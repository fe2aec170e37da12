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
     * category and siteId are forwarded unchecked. Note the argument order: pageIndex, pageSize,
     * then category.
     */
    @Override
    public Observable<List<StoreListBean.ListBean>> getStoreListData(Map<String, String> headers,
                                                                     String userId, String siteId, int pageIndex, int pageSize, int category) {
        return MApi.getDefault(1)
                .getMyStore(headers, userId, siteId, pageIndex, pageSize, category)
                .map(new Func1<StoreListBean, List<StoreListBean.ListBean>>() {
                    // Emits only the list. The other fields of StoreListBean are discarded.
                    @Override
                    public List<StoreListBean.ListBean> call(StoreListBean data) {
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * type is a String here, unlike the int type in thirdLogin. favorId selects the entry to
     * delete.
     */
    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> headers, String favorId, String userId, String type) {
        return MApi.getDefault(1)
                .delStore(headers, favorId, userId, type)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
