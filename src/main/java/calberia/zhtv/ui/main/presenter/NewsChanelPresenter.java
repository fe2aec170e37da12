/*
 * Loads a user's news channel list and saves a new channel selection. A successful save is
 * broadcast on mRxManage under the key NEWS_CHANNEL_CHANGED. NewsMainPresenter listens for that
 * key and refreshes its news fragment when it arrives.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;
import com.pdmi.common.commonutils.LogUtils;

import java.util.Map;

import calberia.zhtv.ui.main.contract.NewsChannelContract;
import calberia.zhtv.ui.main.model.NewsChannelListBean;

public class NewsChanelPresenter extends NewsChannelContract.Presenter {

    @Override
    public void lodeChannelsRequest(Map<String, String> params, String pid, String appid) {
        mRxManage.add(mModel.lodeMineNewsChannels(params,pid,appid)
                .subscribe(new RxSubscriber<NewsChannelListBean>(mContext,false) {
                    @Override
                    protected void _onNext(NewsChannelListBean newsChannelListBean) {
                        mView.returnAllChannels(newsChannelListBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
    /**
     * channelIds goes to the model as a single string, together with appid.
     */
    @Override
    public void saveChannelsRequest(Map<String, String> params, String channelIds, String appid) {
        mRxManage.add(mModel.saveChannelsData(params,channelIds,appid)
        .subscribe(new RxSubscriber<NewsChannelListBean>(mContext,false) {
            @Override
            protected void _onNext(NewsChannelListBean newsChannelListBean) {
                LogUtils.loge("保存栏目-" + newsChannelListBean.getMsg());
                // The status is compared as a string, and only an exact "200" triggers the
                // broadcast. For example, a status of "500" or null only logs the message. The
                // literal comes first, so a null status does not throw.
                if("200".equals(newsChannelListBean.getStatus())){
                    mRxManage.post("NEWS_CHANNEL_CHANGED", "");
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

}
