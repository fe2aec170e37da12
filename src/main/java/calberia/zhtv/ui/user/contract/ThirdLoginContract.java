/*
 * Pairs a third-party login, which emits a UserResultBean to returnLoginResult, with a profile
 * fetch by userId, which emits a MyInfoBean to returnMyInfoResult. The Presenter declares one
 * request per Model call, with matching arguments.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface ThirdLoginContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> thirdLogin(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid);
        /**
         * Same signature as getMyInfo in ModifyInfoContract.
         */
        Observable<MyInfoBean> getMyInfo(Map<String, String> params, String userId);
    }

    interface View extends BaseView {
        void returnLoginResult(UserResultBean userResultBean);
        void returnMyInfoResult(MyInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Same arguments as thirdLoginRequest in LoginByPhoneContract, including the int sex and
         * the appid.
         */
        public abstract void thirdLoginRequest(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid);
        /**
         * userId is passed in explicitly rather than taken from the login call, so the caller has
         * to supply it.
         */
        public abstract void getMyInfoRequest(Map<String, String> params, String userId);
    }
}
