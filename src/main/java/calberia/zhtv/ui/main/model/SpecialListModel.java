/*
 * Loads a special topic in three requests: top data, a list, and a paged news list from
 * getNoChannelSpecialList. The first two emit their response beans whole; the third emits only the
 * inner list and reuses NewsListBean. All three apply RxSchedulers.io_main() and share no state.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SpecialListContract;

public class SpecialListModel implements SpecialListContract.Model {
    /**
     * contentId and appid are forwarded as given, and the whole SpecialTopBean is emitted.
     */
    @Override
    public Observable<SpecialTopBean> getSpecialTopData(Map<String, String> params, String contentId, String appid) {
        return MApi.getDefault(1).getSpecialTop(params, contentId, appid)
                .map(new Func1<SpecialTopBean, SpecialTopBean>() {
                    @Override
                    public SpecialTopBean call(SpecialTopBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes only contentId, with no appid or paging, and emits SpecialListBean unchanged.
     */
    @Override
    public Observable<SpecialListBean> getSpecialListData(Map<String, String> params, String contentId) {
        return MApi.getDefault(1).getSpecialList(params, contentId)
                .map(new Func1<SpecialListBean, SpecialListBean>() {
                    @Override
                    public SpecialListBean call(SpecialListBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The paging order here is pageSize then pageNum. For the second page of 10 items a caller
     * passes (params, contentId, 10, 2).
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getNoChSpecialListData(Map<String, String> params, String contentId, int pageSize, int pageNum) {
        return MApi.getDefault(1).getNoChannelSpecialList(params, contentId, pageSize, pageNum)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
