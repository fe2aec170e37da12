package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.LoginByPhoneContract;

/**
 * Model for phone-code login. It also offers third-party login, using the same request as
 * ThirdLoginModel.thirdLogin.
 */
public class LoginByPhoneModel implements LoginByPhoneContract.Model {

    /**
     * from is forwarded alongside phone and code. This model gives it no meaning.
     */
    @Override
    public Observable<UserResultBean> loginByPhone(Map<String, String> headers,
                                                   String phone, String code, String from) {
        return MApi.getDefault(1)
                .loginByPhone(headers, phone, code, from)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * type is an int passed straight through. Its allowed values are not checked here.
     */
    @Override
    public Observable<UserResultBean> thirdLogin(Map<String, String> headers, String openId,
                                                 String accessToken, String nickName, int type, String from, String avatar) {
        return MApi.getDefault(1)
                .thirdLogin(headers, openId, accessToken, nickName, type, from, avatar)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
