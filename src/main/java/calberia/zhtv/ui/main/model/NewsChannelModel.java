/*
 * Implements the channel model contract by passing each request to the MApi client, then returning
 * its Observable after an identity map and the shared io_main transformer.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.NewsChannelContract;

public class NewsChannelModel implements NewsChannelContract.Model {
    @Override
    public Observable<NewsChannelListBean> lodeMineNewsChannels(Map<String, String> params,
                                                                 String pid, String appid) {
        // The map returns each NewsChannelListBean unchanged, so subscribers get exactly what
        // getChannelListData emits, and errors pass through untouched.
        return MApi.getDefault(1).getChannelListData(params, pid, appid)
                .map(new Func1<NewsChannelListBean, NewsChannelListBean>() {
                    @Override
                    public NewsChannelListBean call(NewsChannelListBean mineNewsChannelListBean) {
                        return mineNewsChannelListBean;
                    }
                }).compose(RxSchedulers.<NewsChannelListBean>io_main());
    }

    @Override
    public Observable<NewsChannelListBean> saveChannelsData(Map<String, String> params,
                                                             String channelIds, String appid) {
        // Sends channelIds as given, so any joining or formatting of ids is left to the caller.
        // The response is mapped and scheduled the same way as in lodeMineNewsChannels.
        return MApi.getDefault(1).saveChannelListData(params, channelIds, appid)
                .map(new Func1<NewsChannelListBean, NewsChannelListBean>() {
                    @Override
                    public NewsChannelListBean call(NewsChannelListBean newsChannelListBean) {
                        return newsChannelListBean;
                    }
                }).compose(RxSchedulers.<NewsChannelListBean>io_main());
    }

}
