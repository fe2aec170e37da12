/*
 * Phone registration contract with three Model calls: requesting a code, registering with phone,
 * code, password and appid, and checking a phone through getIsregisterstatue. Each call answers
 * its own View callback.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface RegistByPhoneContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> getCodeByPhone(Map<String, String> params, String phone);
        Observable<UserResultBean> registByPhone(Map<String, String> params, String phone, String code, String password, String appid);
        /**
         * Emits an IsregisterBean, which comes from the ui.main.bean package rather than from the
         * model packages that supply the other beans.
         */
        Observable<IsregisterBean> getIsregisterstatue(Map<String, String> params, String phone);

    }

    interface View extends BaseView {
        void returnCodeResult(UserResultBean userResultBean);
        void returnRegistResult(UserResultBean userResultBean);
        void returnIsregisterstatue(IsregisterBean bean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCodeByPhoneRequest(Map<String, String> params, String phone);
        public abstract void registByPhoneRequest(Map<String, String> params, String phone, String code, String password, String appid);
        /**
         * Unlike the other Presenter methods, this one has no Request suffix and shares its Model
         * method's name.
         */
        public abstract void getIsregisterstatue(Map<String, String> params, String phone);

    }
}
