/*
 * Declares the model, view and presenter roles for the live detail screen. Each Model method
 * returns an Observable for one server call. Presenter declares one request method per Model
 * method, with the same parameters. View receives the results through its return callbacks.
 * Presenter is typed on this contract's View and Model.
 */
package calberia.zhtv.ui.main.live.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.LiveDetailBean;
import calberia.zhtv.ui.main.model.LiveListBean;
import calberia.zhtv.ui.main.model.OnlinecountBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface LiveDetailContract {
        interface Model extends BaseModel {
            Observable<LiveDetailBean> getLiveDetailData(Map<String, String> params, String contentId, String userId, String appid);
            Observable<OnlinecountBean> getOnLineCountData(Map<String, String> params, String contentId);
            Observable<OnlinecountBean> addOnlineCountData(Map<String, String> params, String contentId, String deviceId);
            /**
             * type, sceneId, userId and deviceId are passed unchanged to subsLiveOrCancel.
             */
            Observable<OnlinecountBean> subsLiveData(Map<String, String> params, int type, String sceneId, String userId, String deviceId);
            /**
             * Unlike the other calls, this one yields the list itself rather than a wrapper bean.
             */
            Observable<List<LiveListBean.ListBean>> getLiveListData(Map<String, String> params, String sceneId);
            /**
             * type is an int here while the ids are Strings, and implementations must keep these
             * types.
             */
            Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId);
            /**
             * Removal takes no type argument, unlike addStoreData.
             */
            Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds);
            Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId);
        }

        /**
         * Three callbacks take OnlinecountBean, one for each Model call that returns it. The
         * UserResultBean that both store calls return has the single callback returnHandleData.
         */
        interface View extends BaseView {
            void returnLiveDetailData(LiveDetailBean liveDetailBean);
            void returnOnLineCountData(OnlinecountBean onlinecountBean);
            void returnAddOnlineCountData(OnlinecountBean onlinecountBean);
            void returnSubsLiveData(OnlinecountBean onlinecountBean);
            void returnLiveListData(List<LiveListBean.ListBean> list);
            void returnHandleData(UserResultBean userResultBean);
        }

        /**
         * Request methods are void, so any result must be delivered through the View's return
         * callbacks.
         */
        abstract class Presenter extends BasePresenter<LiveDetailContract.View, LiveDetailContract.Model> {
            public abstract void getLiveDetailDataRequest(Map<String, String> params, String contentId, String userId, String appid);

            public abstract void getOnLineCountDataRequest(Map<String, String> params, String contentId);

            public abstract void getAddOnlineCountDataRequest(Map<String, String> params, String contentId, String deviceId);

            public abstract void getSubsLiveDataRequest(Map<String, String> params, int type, String sceneId, String userId, String deviceId);

            public abstract void getLiveListDataRequest(Map<String, String> params, String sceneId);

            public abstract void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId);
            public abstract void delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds);

            public abstract void addReadCountRequest(Map<String, String> params, String contentId);

        }
}
