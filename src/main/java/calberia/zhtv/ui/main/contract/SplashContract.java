/*
 * Declares the contract for a splash screen. It has one request taking only the params map, a
 * model call emitting a SplashBean, and two view outcomes: returnSplashData with the bean and
 * retureNoData with nothing.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SplashBean;

public interface SplashContract {
    interface Model extends BaseModel {

        Observable<SplashBean> getSplashData(Map<String, String> params);
    }

    interface View extends BaseView {

        void returnSplashData(SplashBean data);

        /**
         * Takes no argument, so the view learns only that no data came.
         */
        void retureNoData();
    }

    abstract static class Presenter extends BasePresenter<SplashContract.View, SplashContract.Model> {

        public abstract void getSplashDataRequest(Map<String, String> params);
    }
}
