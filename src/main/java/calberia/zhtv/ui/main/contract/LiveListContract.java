/*
 * Declares a contract for a list that resolves a pid from an alias and pages news items by keyword
 * and channel. lodePid emits a PidResultBean.ChannelBean, but the view's returnPid takes a plain
 * String, so a String has to be drawn from the bean before it reaches the view. News pages arrive
 * as NewsListBean.ListBean lists through returnNewsListData. scrolltoTop has no model counterpart.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PidResultBean;

public interface LiveListContract {
    interface Model extends BaseModel {
        Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params,
                                                                         String alias);

        /**
         * pageSize comes before pageNo. Both are ints, so callers must keep this order because a
         * swap compiles without complaint.
         */
        Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params,
                                                                         String keyword,
                                                                         String channelId,
                                                                         int pageSize,
                                                                         int pageNo);

    }

    interface View extends BaseView {
        void returnPid(String pidResult);

        void returnNewsListData(List<NewsListBean.ListBean> list);

        void scrolltoTop();
    }

    abstract static class Presenter extends BasePresenter<LiveListContract.View, LiveListContract.Model> {

        public abstract void lodePidRequest(Map<String, String> params, String alias);

        public abstract void getNewsListDataRequest(Map<String, String> params,
                                                    String keyword,
                                                    String channelId,
                                                    int pageSize,
                                                    int pageNo);
    }
}
