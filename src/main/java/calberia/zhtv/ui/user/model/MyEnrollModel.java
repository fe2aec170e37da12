package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.MyEnrollContract;

public class MyEnrollModel implements MyEnrollContract.Model {
    /**
     * The third argument is status, in the position where the other list models take a page index.
     */
    @Override
    public Observable<MyEnrollListBean.DataBean> getMyEnrollListData(Map<String, String> headers,
                                                                     String userId, int status, int pageSize) {
        return MApi.getDefault(1)
                .getMyEnrollList(headers, userId, status, pageSize)
                .map(new Func1<MyEnrollListBean, MyEnrollListBean.DataBean>() {
                    // Unwraps the DataBean. A null response bean ends the stream with an error
                    // instead of emitting.
                    @Override
                    public MyEnrollListBean.DataBean call(MyEnrollListBean data) {
                        return data.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
