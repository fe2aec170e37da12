/*
 * Fetches a page of MyPoliListBean entries for a user and keyword and emits just the list from the
 * response, after composing RxSchedulers.io_main().
 */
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
     * Needs both userId and keyword. pageNum and pageSize are forwarded unchanged.
     */
    @Override
    public Observable<List<MyPoliListBean.ListBean>> getMyPoliListData(Map<String, String> params,
                                                                       String userId, String keyword, int pageNum, int pageSize) {
        // Unlike MyMsgModel and MyCommentModel, pageNum precedes pageSize in this call, so
        // arguments copied from those models must be swapped. A null response throws inside the
        // map and reaches onError.
        return MApi.getDefault(1)
                .getMyPoliList(params, userId, keyword, pageNum, pageSize)
                .map(new Func1<MyPoliListBean, List<MyPoliListBean.ListBean>>() {
                    @Override
                    public List<MyPoliListBean.ListBean> call(MyPoliListBean data) {
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
