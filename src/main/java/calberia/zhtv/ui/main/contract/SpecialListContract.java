package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.SpecialListBean;
import calberia.zhtv.ui.main.model.SpecialTopBean;

/**
 * Topic pages. Topics with chapters load as one SpecialListBean; topics without chapters load as a
 * paged list of news items.
 */
public interface SpecialListContract {
    interface Model extends BaseModel {
        Observable<SpecialListBean> getSpecialListData(Map<String, String> params,
                                                       String topicId);

        /**
         * Keyed by channelId and issue, not by topicId as the other two calls are.
         */
        Observable<SpecialTopBean> getSpecialTopData(Map<String, String> params,
                                                     String channelId,
                                                     String issue);

        /**
         * 没章节专题
         */
        Observable<List<NewsListBean.ListBean>> getNoChSpecialListData(Map<String, String> params,
                                                                       String topicId,
                                                                       int position,
                                                                       int count);

    }

    interface View extends BaseView {
        void returnSpecialListData(SpecialListBean specialListBean);

        void returnSpecialTopData(SpecialTopBean specialTopBean);

        /**
         * The parameter is named specialListBean but holds a list of news items.
         */
        void returnNoChSpecialListData(List<NewsListBean.ListBean> specialListBean);
    }

    abstract static class Presenter extends BasePresenter<SpecialListContract.View, SpecialListContract.Model> {

        public abstract void getSpecialListRequest(Map<String, String> params,
                                                   String topicId);

        /**
         * special_id sits in the slot the model names channelId.
         */
        public abstract void getSpecialTopRequest(Map<String, String> params,
                                                  String special_id,
                                                  String issue);

        public abstract void getNoChSpecialListRequest(Map<String, String> params,
                                                       String topicId,
                                                       int position,
                                                       int count);
    }
}
