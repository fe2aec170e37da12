/*
 * Loads the channel tabs, resolves a channel alias to its id and fetches hot search words for the
 * main news screen. In onStart it subscribes to the NEWS_CHANNEL_CHANGED event, which
 * NewsChanelPresenter posts after a successful save. It answers that event by asking the view to
 * refresh its news fragment. Channel and id failures both go to returnErrorData.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;
import com.pdmi.common.log.XLog;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import calberia.zhtv.ui.main.contract.NewsMainContract;
import calberia.zhtv.ui.main.model.NewsChannelListBean;
import calberia.zhtv.ui.main.model.PidResultBean;
import calberia.zhtv.ui.main.model.SearchHotBean;

public class NewsMainPresenter extends NewsMainContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // The handler ignores the event's payload, which is posted as an empty string, so any post
        // under this key leads to a refresh.
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                mView.refreshNewsFragment();
            }
        });
    }

    @Override
    public void lodeMineChannelsRequest(Map<String, String> params, String pid, String appid) {
        mRxManage.add(mModel.lodeMineNewsChannels(params,pid,appid)
                .subscribe(new RxSubscriber<NewsChannelListBean>(mContext,false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void _onNext(NewsChannelListBean newsChannelListBean) {
                        // Logs the whole bean under the tag "tab" before it reaches the view.
                        XLog.e("tab", newsChannelListBean.toString());
                        mView.returnMineNewsChannels(newsChannelListBean);
                    }

                    // No message is passed, only the fact that the load failed.
                    @Override
                    protected void _onError(String message) {
                        mView.returnErrorData();
                    }
                }));
    }

    /**
     * Passes only the channel bean's id to the view. A failure calls returnErrorData, the same
     * callback used by lodeMineChannelsRequest, so both failures reach the view in one place.
     */
    @Override
    public void lodePidRequest(Map<String, String> params, String alias) {
        mRxManage.add(mModel.lodePid(params, alias).subscribe(new RxSubscriber<PidResultBean.ChannelBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void _onNext(PidResultBean.ChannelBean pidBean) {
                mView.returnPid(pidBean.getId());

            }

            @Override
            protected void _onError(String message) {
                mView.returnErrorData();
            }
        }));
    }
    @Override
    public void lodeSearchHotRequest(Map<String, String> params, int pageSize) {
        // pageSize is passed to the model unchanged. A failed hot-word load does not call the view.
        mRxManage.add(mModel.lodeSearchHotWords(params, pageSize)
                .subscribe(new RxSubscriber<List<SearchHotBean.ListBean>>(mContext,false) {
                    @Override
                    protected void _onNext(List<SearchHotBean.ListBean> list) {
                        mView.returnSearchHot(list);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

}
