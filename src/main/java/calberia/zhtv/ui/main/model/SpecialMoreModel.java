/*
 * Pages through the items of one group, emitting the list from each SpecialMoreBean response after
 * RxSchedulers.io_main() is applied.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SpecialMoreContract;

public class SpecialMoreModel implements SpecialMoreContract.Model {

    /**
     * groupId selects the group. The paging order is pageSize then pageNum, so the first page of
     * 15 items is (params, groupId, 15, 1).
     */
    @Override
    public Observable<List<SpecialMoreBean.ListBean>> getSpecialMoreListData(Map<String, String> params, String groupId, int pageSize, int pageNum) {
        return MApi.getDefault(1).getSpecialMoreList(params, groupId, pageSize, pageNum)
                .map(new Func1<SpecialMoreBean, List<SpecialMoreBean.ListBean>>() {
                    @Override
                    public List<SpecialMoreBean.ListBean> call(SpecialMoreBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
