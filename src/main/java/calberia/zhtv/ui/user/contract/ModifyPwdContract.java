package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Password change for a signed-in user. userId, the old password and the new one go out in one
 * call, answered by returnModifyResult.
 */
public interface ModifyPwdContract {

    interface Model extends BaseModel {
        Observable<UserResultBean> modifyMyPwd(Map<String, String> params, String userId, String oldPwd, String newPwd);
    }

    interface View extends BaseView {
        void returnModifyResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void modifyMyPwdRequest(Map<String, String> params, String userId, String oldPwd, String newPwd);
    }
}
