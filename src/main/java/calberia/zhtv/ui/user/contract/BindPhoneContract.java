/*
 * Contract for a phone-binding screen in model–view–presenter form. Each Presenter request takes
 * the same arguments as one Model call, and that call's Observable result type matches the
 * parameter of one View callback: getCodeByPhone goes with returnCodeResult, getCheckPhoneCode
 * with returnCheckPhoneResult, bindMyPhone with returnBindResult and modifyMyPhone with
 * returnModifyResult.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.CheckPhoneBean;
import calberia.zhtv.ui.user.model.BindPhoneBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface BindPhoneContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> getCodeByPhone(Map<String, String> params, String phone);
        /**
         * phone comes before userId here, but bindMyPhone and modifyMyPhone put userId first. All
         * of them are Strings, so swapped arguments still compile.
         */
        Observable<CheckPhoneBean> getCheckPhoneCode(Map<String, String> params, String phone, String userId);
        Observable<BindPhoneBean> bindMyPhone(Map<String, String> params, String userId, String phone, String code);
        Observable<UserResultBean> modifyMyPhone(Map<String, String> params, String userId, String phone, String code);
    }

    interface View extends BaseView {
        void returnCodeResult(UserResultBean userResultBean);
        void returnCheckPhoneResult(CheckPhoneBean checkPhoneBean);
        void returnBindResult(BindPhoneBean bindPhoneBean);
        void returnModifyResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCodeByPhoneRequest(Map<String, String> params, String phone);
        public abstract void getCheckPhoneRequest(Map<String, String> params, String phone, String userId);
        public abstract void bindMyPhoneRequest(Map<String, String> params, String userId, String phone, String code);
        public abstract void modifyMyPhoneRequest(Map<String, String> params, String userId, String phone, String code);
    }
}
