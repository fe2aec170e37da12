/*
 * Supplies hot search words and channel tabs for search. Each comes from one MApi.getDefault(1)
 * call whose response is reduced to its inner list and then passed through RxSchedulers.io_main().
 * Neither method depends on the other.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SearchContract;

public class SearchModel implements SearchContract.Model {

    /**
     * Same request and mapping as NewsMainModel.lodeSearchHotWords, with pageSize forwarded
     * unchanged.
     */
    @Override
    public Observable<List<SearchHotBean.ListBean>> lodeSearchHotWords(Map<String, String> params, int pageSize) {
        return MApi.getDefault(1).getSearchHotData(params,pageSize)
                .map(new Func1<SearchHotBean, List<SearchHotBean.ListBean>>() {
                    @Override
                    public List<SearchHotBean.ListBean> call(SearchHotBean searchHotBean) {
                        return searchHotBean.getList();
                    }
                })

                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls the getSearchTab endpoint for the given pid and emits the list inside
     * NewsAllChannelTabBean.
     */
    @Override
    public Observable<List<NewsAllChannelTabBean.ListBean>> lodeAllNewsChannels(Map<String, String> params, String pid) {
        return MApi.getDefault(1).getSearchTab(params,pid)
                .map(new Func1<NewsAllChannelTabBean, List<NewsAllChannelTabBean.ListBean>>() {
                    @Override
                    public List<NewsAllChannelTabBean.ListBean> call(NewsAllChannelTabBean newsAllChannelTabBean) {
                        return newsAllChannelTabBean.getList();
                    }
                })

                .compose(RxSchedulers.io_main());

    }
}
