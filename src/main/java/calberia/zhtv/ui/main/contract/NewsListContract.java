/*
 * Declares the contract behind a news list screen. It resolves a pid from an alias; pages
 * ordinary, recommended and searched news; fetches a banner; and fetches a list keyed by
 * contentIds. Every model call emits an rx Observable, and the Presenter declares one request for
 * each. The View has a callback for the pid, news, recommend, banner and contentIds results, but
 * no callback of its own for search results.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsListAttiBean;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PidResultBean;

/**
 * 新闻列表,客户端新闻、视频、民生首页
 */
public interface NewsListContract {
    interface Model extends BaseModel {
        /**
         * Emits a ChannelBean, while View.returnPid takes a String, so the value handed to the
         * view has to be taken out of the bean first.
         */
        Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params,
                                                     String alias);

        /**
         * getNewsListData, getRecommendListData and getSearchNewsListData share one argument list
         * and one item type. They differ only in which call is made.
         */
        Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params,
                                                                    String keyword,
                                                                    String channelId,
                                                                    int pageSize,
                                                                    int pageNo);

        /**
         * In every paged call here, pageSize comes before pageNo. Both are ints, so a swapped pair
         * compiles without warning and asks for the wrong page.
         */
        Observable<List<NewsListBean.ListBean>> getRecommendListData(Map<String, String> params,
                                            String keyword,
                                            String channelId,
                                            int pageSize,
                                            int pageNo);

        /**
         * Banner takes only a channel id, with no keyword or paging arguments.
         */
        Observable<List<NewsListBean.ListBean>> getBannerData(Map<String, String> params,
                                             String channelId);

        /**
         * Same argument shape as getNewsListData.
         */
        Observable<List<NewsListBean.ListBean>> getSearchNewsListData(Map<String, String> params,
                                                                      String keyword,
                                                                      String channelId,
                                                                      int pageSize,
                                                                      int pageNo);

        /**
         * 视频专题列表
         */
        Observable<List<NewsListAttiBean.ResultBean>> getListAttiData(Map<String, String> params,
                                                                      String contentIds);
    }

    /**
     * Declares seven callbacks. returnErrorData and scrolltoTop carry no data and have no matching
     * model call.
     */
    interface View extends BaseView {
        void returnPid(String pidResult);
        void returnNewsListData(List<NewsListBean.ListBean> list);

        void returnRecommendListData(List<NewsListBean.ListBean> list);

        /**
         * Receives the same NewsListBean.ListBean type as the news lists, so banner items and list
         * items share one bean.
         */
        void returnBannerData(List<NewsListBean.ListBean> list);

        void scrolltoTop();

        /**
         * Takes NewsListAttiBean.ResultBean, the only callback here whose items are neither
         * NewsListBean.ListBean nor a String.
         */
        void returnListAttiData(List<NewsListAttiBean.ResultBean> list);

        void returnErrorData();
    }

    /**
     * The six abstract requests line up with the six model calls one to one, in the same order and
     * with the same arguments after params, so each request can forward its arguments unchanged.
     */
    abstract static class Presenter extends BasePresenter<NewsListContract.View, NewsListContract.Model> {


        public abstract void lodePidRequest(Map<String, String> params, String alias);

        public abstract void getNewsListDataRequest(Map<String, String> params,
                                                    String keyword,
                                                    String channelId,
                                                    int pageSize,
                                                    int pageNo);

        public abstract void getRecommendListDataRequest(Map<String, String> params,
                                        String keyword,
                                        String channelId,
                                        int pageSize,
                                        int pageNo);

        /**
         * Only channelId follows params, so banner fetches carry no keyword and no paging.
         */
        public abstract void getBannerDataRequest(Map<String, String> params,
                                                  String channelId);

        public abstract void getSearchNewsListDataRequest(Map<String, String> params,
                                                          String keyword,
                                                          String channelId,
                                                          int pageSize,
                                                          int pageNo);

        /**
         * 视频专题列表
         */
        public abstract void getListAttiRequest(Map<String, String> params,
                                                String contentIds);
    }
}
