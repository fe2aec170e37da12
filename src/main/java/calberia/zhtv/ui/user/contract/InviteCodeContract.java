package calberia.zhtv.ui.user.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Single-call contract: the invite code goes out with the user's userId, and the outcome comes
 * back as a UserResultBean.
 */
public interface InviteCodeContract {
    interface Model extends BaseModel {
        Observable<UserResultBean> setInviteCodeData(Map<String, String> params, String userId, String inviteCode);
    }

    interface View extends BaseView {
        void returnSetResult(UserResultBean userResultBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void setInviteCodeRequest(Map<String, String> params, String userId, String inviteCode);
    }
}
