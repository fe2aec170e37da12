/*
 * Backs the password-recovery screen with two requests: one asks for a verification code for a
 * phone, the other resets the password with phone, code and new password. Each passes its
 * arguments to mModel, registers the subscription with mRxManage and forwards the UserResultBean
 * to the view. The presenter enforces no order between the two calls; the view decides when the
 * reset is sent.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.FindPwdContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 找回密码
 */
public class FindPwdPresenter extends FindPwdContract.Presenter{

    /**
     * The model receives phone, code and password in that order, and the result goes to
     * returnFindPwdResult.
     */
    @Override
    public void findPwdByPhoneRequest(Map<String, String> params, String phone, String code, String password) {

        mRxManage.add(mModel.findPwdByPhone(params, phone, code, password).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnFindPwdResult(result);

            }

            @Override
            protected void _onError(String message) {
            }
        }));

    }

    @Override
    public void getCodeByPhoneRequest(Map<String, String> params, String phone) {

        mRxManage.add(mModel.getCodeByPhone(params, phone).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnCodeResult(result);

            }

            @Override
            protected void _onError(String message) {
                // A failed code request shows its message to the user through showErrorTip.
                mView.showErrorTip(message);
            }
        }));

    }

}
