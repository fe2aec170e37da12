/*
 * Offers two ways to sign in, either with phone and password or with a third-party identity, each
 * as an Observable of UserResultBean. Both methods call MApi.getDefault(1), return the response
 * untouched through an identity map and compose RxSchedulers.io_main(). The class keeps no state,
 * so storing the returned user is left to the subscriber.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.LoginByPhoneContract;

public class LoginByPhoneModel implements LoginByPhoneContract.Model {

    /**
     * appid is forwarded alongside phone and password. This model gives it no meaning.
     */
    @Override
    public Observable<UserResultBean> loginByPhone(Map<String, String> params,
                                                   String phone, String password, String appid) {
        return MApi.getDefault(1)
                .loginByPhone(params, phone, password, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Matches ThirdLoginModel.thirdLogin: openId, type, username, sex, headimg and appid are
     * forwarded in this order, and sex is an int passed without a range check.
     */
    @Override
    public Observable<UserResultBean> thirdLogin(Map<String, String> params, String openId,
                                                 String type, String username, int sex, String headimg, String appid) {
        return MApi.getDefault(1)
                .thirdLogin(params, openId, type, username, sex, headimg, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
