/*
 * Declares the contract for a topic screen with three fetches keyed by contentId: a
 * SpecialListBean, a SpecialTopBean, and a paged list of NewsListBean items. Each model call has
 * one view callback for its payload and one presenter request with the same arguments in the same
 * order.
 */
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

public interface SpecialListContract {
    interface Model extends BaseModel {
        /**
         * Returns a whole SpecialListBean rather than a list, unlike getNoChSpecialListData, which
         * returns list items directly.
         */
        Observable<SpecialListBean> getSpecialListData(Map<String, String> params,
                                                       String contentId);

        /**
         * Takes the appid beside the contentId, which the other two calls do not.
         */
        Observable<SpecialTopBean> getSpecialTopData(Map<String, String> params,
                                                     String contentId,
                                                     String appid);

        /**
         * 没章节专题
         */
        Observable<List<NewsListBean.ListBean>> getNoChSpecialListData(Map<String, String> params,
                                                                       String contentId,
                                                                       int pageSize,
                                                                       int pageNum);

    }

    interface View extends BaseView {
        void returnSpecialListData(SpecialListBean specialListBean);

        void returnSpecialTopData(SpecialTopBean specialTopBean);

        /**
         * Receives NewsListBean.ListBean items, the same item type the news list contracts use.
         */
        void returnNoChSpecialListData(List<NewsListBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<SpecialListContract.View, SpecialListContract.Model> {

        public abstract void getSpecialListRequest(Map<String, String> params,
                                                   String contentId);

        public abstract void getSpecialTopRequest(Map<String, String> params,
                                                  String contentId,
                                                  String appid);

        /**
         * pageSize comes before pageNum, as in getNoChSpecialListData. Both are ints, so a swap
         * compiles and requests the wrong page.
         */
        public abstract void getNoChSpecialListRequest(Map<String, String> params,
                                                       String contentId,
                                                       int pageSize,
                                                       int pageNum);
    }
}
