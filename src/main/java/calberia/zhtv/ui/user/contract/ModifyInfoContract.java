/*
 * Profile screen contract with three Model calls: fetching a MyInfoBean by userId, saving the
 * profile, and logging out with userId and appid. Each has a Presenter request with the same
 * arguments and its own View callback.
 */
package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface ModifyInfoContract {
    interface Model extends BaseModel {
        Observable<MyInfoBean> getMyInfo(Map<String, String> params, String userId);
        /**
         * headimg, sex and username travel in one call, so every save sends all three.
         */
        Observable<UserResultBean> modifyMyInfo(Map<String, String> params, String id, String headimg, int sex, String username);
        /**
         * Keyed by userId, while in modifyMyInfo the String that follows params is named id. The
         * Presenter keeps the same names.
         */
        Observable<UserResultBean> logOut(Map<String, String> params, String userId, String appid);
    }

    interface View extends BaseView {
        void returnMyInfoResult(MyInfoBean myInfoBean);
        void returnModifyResult(UserResultBean userResultBean);
        void returnLogOutResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyInfoRequest(Map<String, String> params, String userId);
        /**
         * sex is an int, while headimg and username are Strings.
         */
        public abstract void modifyMyInfoRequest(Map<String, String> params, String id, String headimg, int sex, String username);
        public abstract void logOutRequest(Map<String, String> params, String userId, String appid);
    }
}
