/*
 * Drives phone registration with three requests: check whether a phone is registered, send a
 * verification code, and register with phone, code and password. Each passes its arguments to
 * mModel, adds the subscription to mRxManage and forwards the result to its own view callback.
 * Every failure message goes to showErrorTip. The presenter imposes no order, so sequencing the
 * check, the code and the registration is up to the view.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.user.contract.RegistByPhoneContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 注册
 */
public class RegistByPhonePresenter extends RegistByPhoneContract.Presenter{

    /**
     * Registers with phone and code. The password and appid are forwarded too, and the result goes
     * to returnRegistResult.
     */
    @Override
    public void registByPhoneRequest(Map<String, String> params, String phone, String code, String password, String appid) {

        mRxManage.add(mModel.registByPhone(params, phone, code, password, appid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnRegistResult(result);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    /**
     * Same code request as in the find-password and bind-phone presenters; the result goes to
     * returnCodeResult.
     */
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
                mView.showErrorTip(message);
            }
        }));

    }

    /**
     * Unlike the other two requests, this subscriber does not override onStart, so only the base
     * class start handling runs. The IsregisterBean result goes to returnIsregisterstatue.
     */
    @Override
    public void getIsregisterstatue(Map<String, String> params, String phone) {
        mRxManage.add(mModel.getIsregisterstatue(params,phone).subscribe(new RxSubscriber<IsregisterBean>(mContext,false) {
            @Override
            protected void _onNext(IsregisterBean isregisterstatueBean) {
                mView.returnIsregisterstatue(isregisterstatueBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
