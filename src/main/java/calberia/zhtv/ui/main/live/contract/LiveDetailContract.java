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

/**
 * MVP contract for the live detail screen. Model methods return Observables, Presenter methods
 * start the requests, and View methods receive the results.
 */
public interface LiveDetailContract {
        interface Model extends BaseModel {
            Observable<LiveDetailBean> getLiveDetailData(Map<String, String> parmaMap, String scene, String userId, String token);
            Observable<OnlinecountBean> getOnLineCountData(Map<String, String> parmaMap, String stream);
            Observable<OnlinecountBean> addOnlineCountData(Map<String, String> parmaMap, String stream, String clientId);
            /**
             * flag, stream, ailas and customerId are passed unchanged to subsLiveOrCancel.
             */
            Observable<OnlinecountBean> subsLiveData(Map<String, String> parmaMap, int flag, String stream, String ailas, String customerId);
            Observable<List<LiveListBean.ListBean>> getLiveListData(Map<String, String> parmaMap, String columnId);
            /**
             * caozuoId is an int here but a String in delStoreData, and implementations must keep
             * these types.
             */
            Observable<UserResultBean> addStoreData(Map<String, String> map, String contentId, String commentid, int caozuoId, String USER_ID);
            Observable<UserResultBean> delStoreData(Map<String, String> parmaMap, String contentIds, String caozuoId, String concernIds);
            Observable<ReadCountBean> addReadCountData(Map<String, String> parmaMap, String recordids);
        }

        interface View extends BaseView {
            void returnLiveDetailData(LiveDetailBean liveDetailBean);
            void returnOnLineCountData(OnlinecountBean onlinecountBean);
            void returnAddOnlineCountData(OnlinecountBean onlinecountBean);
            void returnSubsLiveData(OnlinecountBean onlinecountBean);
            void returnLiveListData(List<LiveListBean.ListBean> list);
            /**
             * One callback receives the result of both addStoreRequest and delStoreRequest.
             */
            void returnHandleData(UserResultBean userResultBean);
        }

        /**
         * Each request method matches one Model method, with the same parameters in the same
         * order.
         */
        abstract class Presenter extends BasePresenter<LiveDetailContract.View, LiveDetailContract.Model> {
            public abstract void getLiveDetailDataRequest(Map<String, String> parmaMap, String scene, String userId, String token);

            public abstract void getOnLineCountDataRequest(Map<String, String> parmaMap, String stream);

            public abstract void getAddOnlineCountDataRequest(Map<String, String> parmaMap, String stream, String clientId);

            public abstract void getSubsLiveDataRequest(Map<String, String> parmaMap, int flag, String stream, String ailas, String customerId);

            public abstract void getLiveListDataRequest(Map<String, String> parmaMap, String columnId);

            public abstract void addStoreRequest(Map<String, String> map, String contentId, String commentid, int caozuoId, String USER_ID);
            public abstract void delStoreRequest(Map<String, String> parmaMap, String contentIdS, String caozuoId, String concernIdS);

            public abstract void addReadCountRequest(Map<String, String> parmaMap, String recordIds);

        }
}
