package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;

/**
 * Contract for the "more" subscriptions screen. It covers a title list, an item list per keyword
 * and classify, and subscribe and unsubscribe.
 */
public interface SubsMoreContract {
    
    
    interface Model extends BaseModel {

        Observable<List<SubsMoreTitlesBean.ListBean>> getSubsMoreTitlesData(Map<String, String> params);


        /**
         * Takes no paging values, unlike the lists in the other contracts; all four arguments are
         * Strings.
         */
        Observable<List<SubsMoreListBean.ListBean>> getSubsMoreListData(Map<String, String> params, String keyword, String classify, String appid, String userId);

        /**
         * Subscribe and unsubscribe emit a plain String, which returnSubsState receives.
         * SubsDetailContract uses SubsCountBean for the same calls.
         */
        Observable<String> addSubscibe(Map<String, String> params, String channelId, String userId, String appid);

        Observable<String> delSubscibe(Map<String, String> params, String channelId, String userId, String appid);
    }

    interface View extends BaseView {
        void returnSubsMoreTitlesData(List<SubsMoreTitlesBean.ListBean> listBeen);
        void returnSubsMoreListData(List<SubsMoreListBean.ListBean> listBeen);

        void returnSubsState(String subsState);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSubsMoreTitlesRequest(Map<String, String> params);
        public abstract void getSubsMoreListRequest(Map<String, String> params, String keyword, String classify, String appid, String userId);
        public abstract void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
        public abstract void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid);
    }
}
