/*
 * Loads one page of the user's enrollments and emits the DataBean unwrapped from the
 * MyEnrollListBean response, with RxSchedulers.io_main() composed at the end.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.MyEnrollContract;

public class MyEnrollModel implements MyEnrollContract.Model {
    @Override
    public Observable<MyEnrollListBean.DataBean> getMyEnrollListData(Map<String, String> params,
                                                                     String userId, int pageSize, int pageNum) {
        // pageSize comes before pageNum here, matching the signature, and unwrapping with getData
        // means the subscriber never sees other fields of the outer bean.
        return MApi.getDefault(1)
                .getMyEnrollList(params, userId, pageSize, pageNum)
                .map(new Func1<MyEnrollListBean, MyEnrollListBean.DataBean>() {
                    @Override
                    public MyEnrollListBean.DataBean call(MyEnrollListBean data) {
                        return data.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
