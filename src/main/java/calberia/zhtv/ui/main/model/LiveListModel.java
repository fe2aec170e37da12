/*
 * Supplies two Observables from MApi. One is a page of news items filtered by keyword and channel,
 * unwrapped to the list. The other is the channel bean found for an alias. Each applies io_main
 * before returning.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.LiveListContract;

public class LiveListModel implements LiveListContract.Model {

    @Override
    public Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        // keyword, channelId, pageSize and pageNo are sent in that order with no checks, and the
        // stream emits only the inner list.
        return MApi.getDefault(1).getNewsListData(params, keyword,channelId,pageSize,pageNo)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean mListBean) {
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<NewsListBean.ListBean>>io_main());
    }

    @Override
    public Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params, String alias) {
        // Emits getChannel() from the response rather than the whole PidResultBean, so callers see
        // only the channel.
        return MApi.getDefault(1).getPId(params, alias)
                .map(new Func1<PidResultBean, PidResultBean.ChannelBean>() {
                    @Override
                    public PidResultBean.ChannelBean call(PidResultBean pidResultBean) {
                        return pidResultBean.getChannel();
                    }
                }).compose(RxSchedulers.<PidResultBean.ChannelBean>io_main());
    }


}
