/*
 * Wraps four phone-related account requests as RxJava Observables for the bind-phone contract:
 * binding, changing, sending a code and checking a code. Every method takes the service from
 * MApi.getDefault(1) and calls one endpoint with the caller's params map plus its own arguments.
 * It then passes the response through an identity map and composes RxSchedulers.io_main(). The
 * class holds no fields, so calls share no state here, and any order such as requesting a code
 * before binding is kept by the caller.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.model.CheckPhoneBean;
import calberia.zhtv.ui.user.contract.BindPhoneContract;

public class BindPhoneModel implements BindPhoneContract.Model {


    /**
     * Binds the phone to the account identified by userId. The verification code is sent as given,
     * with no local check.
     */
    @Override
    public Observable<BindPhoneBean> bindMyPhone(Map<String, String> params, String userId, String phone, String code) {
        // The map returns its input as is, so the emitted BindPhoneBean is exactly what MApi
        // yields; map does not intercept errors, which continue to the subscriber's onError.
        return MApi.getDefault(1)
                .bindMyPhone(params, userId, phone, code)
                .map(new Func1<BindPhoneBean, BindPhoneBean>() {
                    @Override
                    public BindPhoneBean call(BindPhoneBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same flow as bindMyPhone, but it yields UserResultBean.
     */
    @Override
    public Observable<UserResultBean> modifyMyPhone(Map<String, String> params, String userId, String phone, String code) {
        return MApi.getDefault(1)
                .modifyMyPhone(params, userId, phone, code)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The phone is forwarded without a format check, and nothing here limits repeated code
     * requests.
     */
    @Override
    public Observable<UserResultBean> getCodeByPhone(Map<String, String> params, String phone) {
        return MApi.getDefault(1)
                .getCodeByPhone(params, phone)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The argument order here is phone then userId, the reverse of bindMyPhone, and the result is
     * a CheckPhoneBean rather than a UserResultBean.
     */
    @Override
    public Observable<CheckPhoneBean> getCheckPhoneCode(Map<String, String> params, String phone, String userId) {
        return MApi.getDefault(1)
                .PhonecheckCode(params, phone, userId)
                .map(new Func1<CheckPhoneBean, CheckPhoneBean>() {
                    @Override
                    public CheckPhoneBean call(CheckPhoneBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
