/*
 * Fetches news lists, search results, banners, channel lookups and content attributes from the
 * service reached through MApi.getDefault(1). Each method takes the raw response Observable, maps
 * it with an anonymous Func1 down to the inner list or channel object, and applies the
 * RxSchedulers.io_main() transformer before returning the chain to the caller through
 * NewsListContract.Model. The class has no fields, so nothing is shared between calls and the
 * methods can be used in any order and repeatedly. Because the mapping happens inside the chain,
 * an exception thrown while unwrapping reaches the subscriber's onError rather than the caller of
 * the method.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.NewsListContract;

public class NewsListModel implements NewsListContract.Model {
    /**
     * Pages through a channel's news. keyword, channelId, pageSize and pageNo are forwarded
     * unchanged in that order, so for the third page of 20 items a caller passes (params, keyword,
     * channelId, 20, 3); both paging values are ints, so swapping them still compiles.
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        return MApi.getDefault(1).getNewsListData(params, keyword, channelId, pageSize, pageNo)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        // Only the list inside NewsListBean reaches subscribers; every other field
                        // of the response is dropped at this step.
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    /**
     * Same shape and argument order as getNewsListData, but it calls the service's search endpoint
     * instead of the list endpoint.
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getSearchNewsListData(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        return MApi.getDefault(1).getSearchNewsListData(params, keyword, channelId, pageSize, pageNo)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Issues the same getNewsListData request as the method above, with the same arguments in the
     * same order, so for equal inputs both methods emit the same list.
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getRecommendListData(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        return MApi.getDefault(1).getNewsListData(params, keyword, channelId, pageSize, pageNo)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * No paging arguments are sent here, so the whole banner list from a single response is
     * emitted as one item.
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getBannerData(Map<String, String> params, String channelId) {
        return MApi.getDefault(1).getBannerData(params,channelId)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Emits the ChannelBean held in PidResultBean rather than a list; NewsMainModel and
     * PoliTVModel repeat this exact call and mapping.
     */
    @Override
    public Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params, String alias) {
        return MApi.getDefault(1).getPId(params,alias)
                .map(new Func1<PidResultBean, PidResultBean.ChannelBean>() {
                    @Override
                    public PidResultBean.ChannelBean call(PidResultBean pidResultBean) {
                        return pidResultBean.getChannel();
                    }
                })

                .compose(RxSchedulers.io_main());
    }

    /**
     * contentIds is sent as one String, so a request for several items works only if the caller
     * has already joined their ids into that single value.
     */
    @Override
    public Observable<List<NewsListAttiBean.ResultBean>> getListAttiData(Map<String, String> params, String contentIds) {
        return MApi.getDefault(1).getNewsListAttiData(params,contentIds)
                .map(new Func1<NewsListAttiBean, List<NewsListAttiBean.ResultBean>>() {
                    @Override
                    public List<NewsListAttiBean.ResultBean> call(NewsListAttiBean newsListAttiBean) {
                        // The emitted value is the result list of NewsListAttiBean, not the bean
                        // itself.
                        return newsListAttiBean.getResult();
                    }
                })

                .compose(RxSchedulers.io_main());
    }
}
