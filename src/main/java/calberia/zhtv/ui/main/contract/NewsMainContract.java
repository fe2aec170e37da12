/*
 * Declares the contract for a screen that loads a user's channels by pid and appid, fetches a page
 * of search hot words sized by pageSize, and resolves a pid from an alias. Each presenter request
 * has a model call with the same arguments. Results reach the view through returnMineNewsChannels,
 * returnSearchHot and returnPid. refreshNewsFragment and returnErrorData have no model
 * counterpart.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsChannelListBean;
import calberia.zhtv.ui.main.model.PidResultBean;
import calberia.zhtv.ui.main.model.SearchHotBean;

public interface NewsMainContract {
    interface Model extends BaseModel {
        /**
         * Has the same signature as lodeMineNewsChannels in NewsChannelContract and also emits a
         * whole NewsChannelListBean rather than a list.
         */
        Observable<NewsChannelListBean> lodeMineNewsChannels(Map<String, String> params,
                                                             String pid,
                                                             String appid);

        /**
         * 获取搜索热词
         */
        Observable<List<SearchHotBean.ListBean>> lodeSearchHotWords(Map<String, String> params,
                                                                    int pageSize);

        /**
         * Emits a ChannelBean, but returnPid takes a String, so the bean has to be reduced to a
         * String before the view sees it.
         */
        Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params,
                                                     String alias);
    }

    interface View extends BaseView {
        void returnMineNewsChannels(NewsChannelListBean newsChannelListBean);

        void returnPid(String pidResult);

        /**
         * 刷新新闻页面
         */
        void refreshNewsFragment();

        void returnErrorData();

        /**
         * 获取搜索热词
         */
        void returnSearchHot(List<SearchHotBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<NewsMainContract.View, NewsMainContract.Model> {

        /**
         * Arguments keep the model order: params, pid, appid.
         */
        public abstract void lodeMineChannelsRequest(Map<String, String> params, String pid, String appid);

        /**
         * 获取搜索热词
         */
        public abstract void lodeSearchHotRequest(Map<String, String> params, int pageSize);


        public abstract void lodePidRequest(Map<String, String> params, String alias);
    }
}
