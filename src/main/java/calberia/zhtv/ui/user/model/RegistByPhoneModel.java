package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.user.contract.RegistByPhoneContract;

/**
 * Model for phone registration: check whether the phone is registered, request a code, then
 * register.
 */
public class RegistByPhoneModel implements RegistByPhoneContract.Model {

    /**
     * inviteCode is sent together with phone, code and password in one request. None of them are
     * validated here.
     */
    @Override
    public Observable<UserResultBean> registByPhone(Map<String, String> headers,
                                                    String phone, String code, String password, String inviteCode) {
        return MApi.getDefault(1)
                .registByPhone(headers, phone, code, password, inviteCode)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same code request as in FindPwdModel and BindPhoneModel. The result bean is returned
     * untouched.
     */
    @Override
    public Observable<UserResultBean> getCodeByPhone(Map<String, String> headers, String phone) {
        return MApi.getDefault(1)
                .getCodeByPhone(headers, phone)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    /**
     * Asks whether the phone is already registered. The IsregisterBean comes from the main bean
     * package and is returned unchanged.
     */
    @Override
    public Observable<IsregisterBean> getIsregisterstatue(Map<String, String> headers, String phone) {
        return MApi.getDefault(1)
                .isRegister(headers, phone)
                .map(new Func1<IsregisterBean, IsregisterBean>() {
                    @Override
                    public IsregisterBean call(IsregisterBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
