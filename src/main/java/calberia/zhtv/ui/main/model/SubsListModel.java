/*
 * Lists subscription sources by keyword or by a user's subscriptions. Both chains unwrap
 * SubsListBean to its list and apply RxSchedulers.io_main().
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SubsListContract;

public class SubsListModel implements SubsListContract.Model {

    /**
     * The paging order is pageNum then pageSize, so the first page of 20 items is (params,
     * keyword, 1, 20).
     */
    @Override
    public Observable<List<SubsListBean.ListBean>> getSubsListData(Map<String, String> params, String keyword, int pageNum, int pageSize) {
        return MApi.getDefault(1).getSubsList(params, keyword, pageNum, pageSize)
                .map(new Func1<SubsListBean, List<SubsListBean.ListBean>>() {
                    @Override
                    public List<SubsListBean.ListBean> call(SubsListBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keeps the same pageNum, pageSize order and emits the same ListBean type as getSubsListData,
     * so one adapter can show either result.
     */
    @Override
    public Observable<List<SubsListBean.ListBean>> getSubscribedListData(Map<String, String> params, String userId, String appid, int pageNum, int pageSize) {
        return MApi.getDefault(1).getSubscribedList(params, userId, appid, pageNum, pageSize)
                .map(new Func1<SubsListBean, List<SubsListBean.ListBean>>() {
                    @Override
                    public List<SubsListBean.ListBean> call(SubsListBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
