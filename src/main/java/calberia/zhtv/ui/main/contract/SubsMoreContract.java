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
 * Contract for the "more" subscriptions screen. It covers a title list, a paged item list per
 * subsId and type, and subscribe and unsubscribe.
 */
public interface SubsMoreContract {
    
    
    interface Model extends BaseModel {

        Observable<List<SubsMoreTitlesBean.ListBean>> getSubsMoreTitlesData(Map<String, String> baseParamMap);


        /**
         * Paging values are Strings here, unlike the int page arguments in the other contracts, so
         * callers pass them as text.
         */
        Observable<List<SubsMoreListBean.ListBean>> getSubsMoreListData(Map<String, String> baseParamMap, String subsId, String type, String pageIndex, String pageSize);

        /**
         * Subscribe and unsubscribe emit a plain String, which returnSubsState receives.
         * SubsDetailContract uses SubsCountBean for the same calls.
         */
        Observable<String> addSubscibe(Map<String, String> baseParamMap, String friendlyName, String subId, String type);

        Observable<String> delSubscibe(Map<String, String> baseParamMap, String friendlyName, String subId, String type);
    }

    interface View extends BaseView {
        void returnSubsMoreTitlesData(List<SubsMoreTitlesBean.ListBean> listBeen);
        void returnSubsMoreListData(List<SubsMoreListBean.ListBean> listBeen);

        void returnSubsState(String subsState);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSubsMoreTitlesRequest(Map<String, String> baseParamMap);
        public abstract void getSubsMoreListRequest(Map<String, String> baseParamMap, String subsId, String type, String pageIndex, String pageSize);
        public abstract void addSubscibeRequest(Map<String, String> baseParamMap, String friendlyName, String subId, String type);
        public abstract void delSubscibeRequest(Map<String, String> baseParamMap, String friendlyName, String subId, String type);
    }
}
