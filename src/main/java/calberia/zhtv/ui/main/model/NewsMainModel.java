/*
 * Loads the channel tabs for the main news view, resolves a channel alias and fetches hot search
 * words. Each call builds an Observable over MApi.getDefault(1), maps the response and finishes
 * with RxSchedulers.io_main(). No fields are held, so the three methods are independent of each
 * other.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.NewsMainContract;

public class NewsMainModel implements NewsMainContract.Model {
    /**
     * pid and appid are forwarded as given. Unlike the other methods here, this one emits the
     * whole NewsChannelListBean, so callers pull the tabs out of the bean themselves.
     */
    @Override
    public Observable<NewsChannelListBean> lodeMineNewsChannels(Map<String, String> params, String pid, String appid) {
        return MApi.getDefault(1).getTabData(params,pid,appid)
                .map(new Func1<NewsChannelListBean, NewsChannelListBean>() {
                    @Override
                    public NewsChannelListBean call(NewsChannelListBean newsChannelListBean) {
                        return newsChannelListBean;
                    }
                })

                .compose(RxSchedulers.io_main());
    }

    /**
     * Same request and mapping as NewsListModel.lodePid: only the channel object is emitted.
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
     * pageSize is forwarded as given. SearchModel.lodeSearchHotWords makes the same request, so a
     * change to one does not reach the other.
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


}
