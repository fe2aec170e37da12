/*
 * Password recovery by phone, with two Model calls: a code request, and a reset that takes phone,
 * code and the new password. Each call answers its own View callback with a UserResultBean, and
 * the two abstract Presenter requests copy those Model signatures argument for argument.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.UserResultBean;

public interface FindPwdContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> getCodeByPhone(Map<String, String> params, String phone);
        Observable<UserResultBean> findPwdByPhone(Map<String, String> params, String phone, String code, String password);
    }

    interface View extends BaseView {
        void returnCodeResult(UserResultBean userResultBean);
        void returnFindPwdResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCodeByPhoneRequest(Map<String, String> params, String phone);
        public abstract void findPwdByPhoneRequest(Map<String, String> params, String phone, String code, String password);
    }
}
