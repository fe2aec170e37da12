/*
 * Pages through politics entries filtered by user and keyword, emitting only the list from each
 * MyPoliListBean response after RxSchedulers.io_main() is applied.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PoliListContract;

public class PoliListModel implements PoliListContract.Model {

    /**
     * The paging arguments are pageNum then pageSize, the reverse of NewsListModel. For page 2 of
     * 20 items a caller passes (params, userId, keyword, 2, 20).
     */
    @Override
    public Observable<List<MyPoliListBean.ListBean>> getPoliListData(Map<String, String> params, String userId, String keyword, int pageNum, int pageSize) {
        return MApi.getDefault(1).getAllPoliList(params, userId, keyword, pageNum, pageSize)
                .map(new Func1<MyPoliListBean, List<MyPoliListBean.ListBean>>() {
                    @Override
                    public List<MyPoliListBean.ListBean> call(MyPoliListBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
