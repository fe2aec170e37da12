package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.user.contract.MyPoliContract;

public class MyPoliModel implements MyPoliContract.Model {
    /**
     * Needs both mediaId and userId. pageIndex and pageSize are forwarded unchanged.
     */
    @Override
    public Observable<List<MyPoliListBean.ListBean>> getMyPoliListData(Map<String, String> headers,
                                                                       String mediaId, String userId, int pageIndex, int pageSize) {
        return MApi.getDefault(1)
                .getMyPoliList(headers, mediaId, userId, pageIndex, pageSize)
                .map(new Func1<MyPoliListBean, List<MyPoliListBean.ListBean>>() {
                    // Keeps only the list. A null response bean ends the stream with onError
                    // instead of emitting.
                    @Override
                    public List<MyPoliListBean.ListBean> call(MyPoliListBean data) {
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
