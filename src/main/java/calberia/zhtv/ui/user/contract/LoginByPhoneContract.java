/*
 * Two ways to sign in: phone and password, or a third-party openId with profile fields. Both carry
 * appid and both emit a UserResultBean.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.UserResultBean;

public interface LoginByPhoneContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> loginByPhone(Map<String, String> params, String phone, String password, String appid);
        Observable<UserResultBean> thirdLogin(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid);
    }

    interface View extends BaseView {
        /**
         * This one callback serves both login paths, so from the callback alone the View cannot
         * tell which request produced the result.
         */
        void returnLoginResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginByPhoneRequest(Map<String, String> params, String phone, String password, String appid);
        public abstract void thirdLoginRequest(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid);
    }
}
