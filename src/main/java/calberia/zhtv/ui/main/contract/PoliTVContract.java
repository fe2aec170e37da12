/*
 * Declares a contract with the same shape as LiveListContract. It resolves a pid from an alias and
 * pages news items by keyword and channel, with results going to returnPid and returnNewsListData
 * on the view.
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

public interface PoliTVContract {
    interface Model extends BaseModel {
        /**
         * Emits a PidResultBean.ChannelBean, but returnPid takes a String, so only a String drawn
         * from the bean can reach the view.
         */
        Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params,
                                                     String alias);

        Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params,
                                                                    String keyword,
                                                                    String channelId,
                                                                    int pageSize,
                                                                    int pageNo);

    }

    interface View extends BaseView {
        void returnPid(String pidResult);
        void returnNewsListData(List<NewsListBean.ListBean> list);

        /**
         * Carries no data and has no model counterpart.
         */
        void scrolltoTop();
    }

    abstract static class Presenter extends BasePresenter<PoliTVContract.View, PoliTVContract.Model> {


        public abstract void lodePidRequest(Map<String, String> params, String alias);

        /**
         * Same argument order as the model: keyword, channelId, pageSize, pageNo.
         */
        public abstract void getNewsListDataRequest(Map<String, String> params,
                                                    String keyword,
                                                    String channelId,
                                                    int pageSize,
                                                    int pageNo);
    }
}
