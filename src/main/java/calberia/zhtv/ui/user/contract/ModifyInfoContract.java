package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Profile contract: reading info, saving edits and logging out each have their own Model call and
 * View callback.
 */
public interface ModifyInfoContract {
    interface Model extends BaseModel {
        Observable<MyInfoBean> getMyInfo(Map<String, String> map, String openId);
        /**
         * nickName, gender and address travel in one call, so every save sends all three.
         */
        Observable<UserResultBean> modifyMyInfo(Map<String, String> map, String openId, String nickName, int gender, String address);
        Observable<UserResultBean> logOut(Map<String, String> map, String openId, String deviced);
    }

    interface View extends BaseView {
        void returnMyInfoResult(MyInfoBean myInfoBean);
        void returnModifyResult(UserResultBean userResultBean);
        void returnLogOutResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyInfoRequest(Map<String, String> map, String openId);
        public abstract void modifyMyInfoRequest(Map<String, String> map, String openId, String nickName, int gender, String address);
        public abstract void logOutRequest(Map<String, String> map, String openId, String deviced);
    }
}
