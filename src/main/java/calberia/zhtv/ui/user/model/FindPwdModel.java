/*
 * Resets a password by phone and fetches the verification code for it, each as an Observable for
 * the find-password contract. Both methods call MApi.getDefault(1), pass the response through an
 * identity map and compose RxSchedulers.io_main(). No state is held, so the caller decides the
 * order of requesting a code and submitting it.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.FindPwdContract;

public class FindPwdModel implements FindPwdContract.Model {

    @Override
    public Observable<UserResultBean> findPwdByPhone(Map<String, String> params,
                                             String phone, String code, String password) {
        // phone, code and the new password are forwarded in that order with no local checks.
        return MApi.getDefault(1)
                .findPwdByPhone(params, phone, code, password)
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
}
