/*
 * Declares the Model, View and Presenter roles for a subscription detail screen: a paged list by
 * signId, a single detail item, a subscription count, and subscribe and unsubscribe. Each
 * Presenter request method takes the same arguments as one Model method. The Model's Observable
 * emits the type that the matching View return method accepts. The Presenter is typed on this View
 * and Model through BasePresenter, which links the three roles.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.ui.main.model.SubsCountBean;
import calberia.zhtv.ui.main.model.SubsDetailListBean;

public interface SubsDetailContract {


    interface Model extends BaseModel {

        /**
         * Takes pageSize before pageNum, the reverse of the SubsListContract list methods. Both
         * are ints, so swapped arguments still compile.
         */
        Observable<List<SubsDetailListBean.ListBeanX>> getSubsDetailListData(Map<String, String> params, String signId, int pageSize, int pageNum);

        /**
         * Keyed by id rather than channelId, and emits one SubsCommentBean.ListBean instead of a
         * list; returnSubsDetailData receives it.
         */
        Observable<SubsCommentBean.ListBean> getSubsDetailData(Map<String, String> params, String id, String userId, String appid);
        Observable<SubsCountBean> getSubsCountData(Map<String, String> params, String channelId, String userId, String appid);

        /**
         * addSubscibe and delSubscibe take the same arguments as getSubsCountData and emit the
         * same SubsCountBean. The View receives their result through returnSubsState, not
         * returnSubsCountData.
         */
        Observable<SubsCountBean> addSubscibe(Map<String, String> params, String channelId, String userId, String appid);

        Observable<SubsCountBean> delSubscibe(Map<String, String> params, String channelId, String userId, String appid);
    }

    interface View extends BaseView {
        void returnSubsDetailListData(List<SubsDetailListBean.ListBeanX> listBeen);
        void returnSubsDetailData(SubsCommentBean.ListBean listBeen);

        void returnSubsCountData(SubsCountBean subsCountBean);
        /**
         * Receives the SubsCountBean emitted by both addSubscibe and delSubscibe, so the parameter
         * alone does not show which action produced it.
         */
        void returnSubsState(SubsCountBean subsCountBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSubsDetailListRequest(Map<String, String> params, String signId, int pageSize, int pageNum);

        public abstract void getSubsDetailRequest(Map<String, String> params, String id, String userId, String appid);
        public abstract void getSubsCountRequest(Map<String, String> params, String channelId, String userId, String appid);
        public abstract void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
        public abstract void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
    }
}
