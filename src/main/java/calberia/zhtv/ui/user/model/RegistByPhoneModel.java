/*
 * Supports registration by phone: checking whether a phone is already registered, requesting a
 * code, and registering with that code. Each of the three methods calls MApi.getDefault(1), passes
 * the response through an identity map and composes RxSchedulers.io_main(). Nothing is stored
 * between calls, so the order of check, code and register is kept only by the caller.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.bean.IsregisterBean;
import calberia.zhtv.ui.user.contract.RegistByPhoneContract;

public class RegistByPhoneModel implements RegistByPhoneContract.Model {

    /**
     * appid is sent together with phone, code and password in one request. None of them are
     * validated here.
     */
    @Override
    public Observable<UserResultBean> registByPhone(Map<String, String> params,
                                                    String phone, String code, String password, String appid) {
        return MApi.getDefault(1)
                .registByPhone(params, phone, code, password, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserResultBean> getCodeByPhone(Map<String, String> params, String phone) {
        // Same endpoint as in FindPwdModel and BindPhoneModel; the UserResultBean is emitted
        // exactly as MApi returns it.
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


    @Override
    public Observable<IsregisterBean> getIsregisterstatue(Map<String, String> params, String phone) {
        // Returns IsregisterBean as given, and reading its registration status is left to the
        // subscriber.
        return MApi.getDefault(1)
                .isRegister(params, phone)
                .map(new Func1<IsregisterBean, IsregisterBean>() {
                    @Override
                    public IsregisterBean call(IsregisterBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
