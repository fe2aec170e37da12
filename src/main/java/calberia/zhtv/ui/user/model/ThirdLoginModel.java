/*
 * Signs in with a third-party identity and reads the user's profile, each as an Observable. Both
 * methods call MApi.getDefault(1), return the response unchanged through an identity map and
 * compose RxSchedulers.io_main(). No userId is kept from the login result, so the caller must pass
 * it to getMyInfo.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.ThirdLoginContract;

public class ThirdLoginModel implements ThirdLoginContract.Model{

    @Override
    public Observable<UserResultBean> thirdLogin(Map<String, String> params, String openId,
                                                 String type, String username, int sex, String headimg, String appid) {
        // sex is an int forwarded unchecked, and a null username or headimg is not replaced here.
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

    @Override
    public Observable<MyInfoBean> getMyInfo(Map<String, String> params, String userId) {
        return MApi.getDefault(1)
                .getMyInfo(params, userId)
                .map(new Func1<MyInfoBean, MyInfoBean>() {
                    @Override
                    public MyInfoBean call(MyInfoBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
