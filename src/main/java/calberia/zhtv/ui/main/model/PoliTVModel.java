/*
 * Loads a news list and resolves a channel alias, using the same MApi calls and the same mappings
 * as NewsListModel.getNewsListData and NewsListModel.lodePid. The class keeps no state.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PoliTVContract;

public class PoliTVModel implements PoliTVContract.Model {
    /**
     * Its body is a copy of NewsListModel.getNewsListData, so a change to how lists are unwrapped
     * there has to be repeated here. The paging order is pageSize, pageNo.
     */
    @Override
    public Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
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
     * Emits only the object returned by getChannel, so subscribers see whatever that getter yields
     * for the response.
     */
    @Override
    public Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params, String alias) {
        return MApi.getDefault(1).getPId(params, alias)
                .map(new Func1<PidResultBean, PidResultBean.ChannelBean>() {
                    @Override
                    public PidResultBean.ChannelBean call(PidResultBean pidResultBean) {
                        return pidResultBean.getChannel();
                    }
                })

                .compose(RxSchedulers.io_main());
    }
}
