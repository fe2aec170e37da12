/*
 * Declares the contract for a search screen. It loads all channel tabs under a pid and a page of
 * search hot words sized by pageSize. Each model call emits a list, which the view receives
 * through returnAllNewsChannels or returnSearchHot.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsAllChannelTabBean;
import calberia.zhtv.ui.main.model.SearchHotBean;

public interface SearchContract {
    interface Model extends BaseModel {
        /**
         * Emits a list of tab beans, unlike lodeMineNewsChannels in the other contracts, which
         * emits one NewsChannelListBean.
         */
        Observable<List<NewsAllChannelTabBean.ListBean>> lodeAllNewsChannels(Map<String, String> params,
                                                                             String pid);

        /**
         * 获取搜索热词
         */
        Observable<List<SearchHotBean.ListBean>> lodeSearchHotWords(Map<String, String> params,
                                                                    int pageSize);
    }

    interface View extends BaseView {
        void returnAllNewsChannels(List<NewsAllChannelTabBean.ListBean> list);

        /**
         * 获取搜索热词
         */
        void returnSearchHot(List<SearchHotBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<SearchContract.View, SearchContract.Model> {

        /**
         * Arguments keep the model order: params, then pid.
         */
        public abstract void lodeAllChannelsRequest(Map<String, String> params, String pid);

        /**
         * 获取搜索热词
         */
        public abstract void lodeSearchHotRequest(Map<String, String> params, int pageSize);
    }
}
