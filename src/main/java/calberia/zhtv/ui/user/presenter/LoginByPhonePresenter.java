/*
 * Runs two login paths for one screen: password login by phone, and login with a third-party
 * identity. Both pass their arguments to mModel, register the subscription in mRxManage, and
 * deliver the UserResultBean to the same returnLoginResult callback. The view therefore handles a
 * successful login the same way whichever path produced it.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.LoginByPhoneContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 登录
 */
public class LoginByPhonePresenter extends LoginByPhoneContract.Presenter{

    /**
     * Logs in with phone and password. appid is forwarded with them, and the result goes to
     * returnLoginResult.
     */
    @Override
    public void loginByPhoneRequest(Map<String, String> params, String phone, String password, String appid) {

        mRxManage.add(mModel.loginByPhone(params, phone, password, appid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnLoginResult(result);

            }

            @Override
            protected void _onError(String message) {
            }
        }));

    }

    /**
     * Forwards all seven arguments to thirdLogin in the order received. sex is the only numeric
     * value among them.
     */
    @Override
    public void thirdLoginRequest(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid) {

        mRxManage.add(mModel.thirdLogin(params, openId, type, username, sex, headimg, appid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnLoginResult(result);

            }

            @Override
            protected void _onError(String message) {
                // Unlike phone login, a failed third-party login shows its message through
                // showErrorTip.
                mView.showErrorTip(message);
            }
        }));

    }

}
