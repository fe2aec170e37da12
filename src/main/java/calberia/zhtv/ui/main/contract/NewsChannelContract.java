/*
 * Declares a contract that loads a user's channel set by pid and appid and saves a chosen set of
 * channel ids. Both model calls emit a NewsChannelListBean. The View has a single callback,
 * returnAllChannels, which takes that bean, so the load and save results can only reach the view
 * through that same method.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsChannelListBean;

public interface NewsChannelContract {
    /**
     * channelIds in the save call is a single String, so several ids have to share that one value.
     */
    interface Model extends BaseModel {
        /**
         * 获取我的新闻频道
         */
        Observable<NewsChannelListBean> lodeMineNewsChannels(Map<String, String> params,
                                                             String pid,
                                                             String appid);

        /**
         * 获取保存自己喜欢频道的第一栏目id，标签id
         */
        Observable<NewsChannelListBean> saveChannelsData(Map<String, String> params,
                                                         String channelIds,
                                                         String appid);
    }

    interface View extends BaseView {

        /**
         * 频道标签
         */
        void returnAllChannels(NewsChannelListBean json);
    }

    /**
     * Both abstract requests take the params map first and appid last, the same positions their
     * model counterparts use.
     */
    abstract static class Presenter extends BasePresenter<NewsChannelContract.View, NewsChannelContract.Model> {

        /**
         * 获取我的新闻频道
         */
        public abstract void lodeChannelsRequest(Map<String, String> params,
                                                 String pid,
                                                 String appid);

        /**
         * 获取保存自己喜欢频道的第一栏目id，标签id
         */
        public abstract void saveChannelsRequest(Map<String, String> params,
                                                 String channelIds,
                                                 String appid);
    }
}
