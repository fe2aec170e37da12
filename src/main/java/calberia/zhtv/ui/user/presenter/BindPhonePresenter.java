/*
 * Drives the phone-binding screen with four requests: bind a number, change it, send a
 * verification code and check a number. Each request passes its arguments to mModel, subscribes to
 * the returned stream with an RxSubscriber built on mContext, and adds that subscription to
 * mRxManage. Each result goes back to mView through its own return callback, so the view learns
 * which request finished from which callback fires. mModel, mView, mContext and mRxManage are
 * inherited and used by every request, so they must be set before any request is made.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.model.CheckPhoneBean;
import calberia.zhtv.ui.user.contract.BindPhoneContract;
import calberia.zhtv.ui.user.model.BindPhoneBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 手机号
 */

public class BindPhonePresenter extends BindPhoneContract.Presenter {

    /**
     * Binds a phone to the account identified by userId. The four arguments reach the model as
     * given; nothing here checks them for null or empty values.
     */
    @Override
    public void bindMyPhoneRequest(Map<String, String> params, String userId, String phone, String code) {

        // The subscription is added to mRxManage, so it is tracked with the presenter's other
        // requests. The success value here is a BindPhoneBean, while the modify request yields a
        // UserResultBean.
        mRxManage.add(mModel.bindMyPhone(params, userId, phone, code).subscribe(new RxSubscriber<BindPhoneBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(BindPhoneBean bean) {
                mView.returnBindResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Same flow as bindMyPhoneRequest, but it calls modifyMyPhone and reports through
     * returnModifyResult, so the view can tell a change of number from a first binding.
     */
    @Override
    public void modifyMyPhoneRequest(Map<String, String> params, String userId, String phone, String code) {

        mRxManage.add(mModel.modifyMyPhone(params, userId, phone, code).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnModifyResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    /**
     * Requests a verification code for phone. On success the UserResultBean goes to
     * returnCodeResult, and on failure the message is shown through showErrorTip.
     */
    @Override
    public void getCodeByPhoneRequest(Map<String, String> params, String phone) {

        mRxManage.add(mModel.getCodeByPhone(params, phone).subscribe(new RxSubscriber<UserResultBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnCodeResult(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    /**
     * The model takes phone before userId, the same order as this method's parameters. A
     * CheckPhoneBean comes back through returnCheckPhoneResult.
     */
    @Override
    public void getCheckPhoneRequest(Map<String, String> params, String phone, String userId) {

        mRxManage.add(mModel.getCheckPhoneCode(params, phone, userId).subscribe(new RxSubscriber<CheckPhoneBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(CheckPhoneBean bean) {
                mView.returnCheckPhoneResult(bean);
            }

            @Override
            protected void _onError(String message) {
                // In this class, only the code request and the check request pass error text to
                // the view.
                mView.showErrorTip(message);
            }
        }));

    }
}
