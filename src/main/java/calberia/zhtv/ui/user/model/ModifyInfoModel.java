/*
 * Updates a user's profile, reads it back and logs out, each as an Observable. All three methods
 * call MApi.getDefault(1), pass the response through an identity map and compose
 * RxSchedulers.io_main(). The model keeps no cached profile. Nothing here refreshes a copy after
 * modifyMyInfo, so a fresh read needs a separate getMyInfo call.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.ModifyInfoContract;

public class ModifyInfoModel implements ModifyInfoContract.Model {

    /**
     * All fields go out in one request. sex is an int forwarded unchecked, and headimg and
     * username reach MApi as given.
     */
    @Override
    public Observable<UserResultBean> modifyMyInfo(Map<String, String> params,
                                           String id, String headimg, int sex, String username) {
        // The order is id, headimg, sex, username in both the signature and the MApi call;
        // swapping headimg and username would still compile because both are Strings.
        return MApi.getDefault(1)
                .modifyInfo(params, id, headimg, sex, username)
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
        // Returns MyInfoBean as MApi produces it; nothing is stored here, so each call of this
        // method goes to MApi again.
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

    /**
     * Only issues the logout request with userId and appid. Nothing stored locally is cleared in
     * this model.
     */
    @Override
    public Observable<UserResultBean> logOut(Map<String, String> params, String userId,
                                             String appid) {
        return MApi.getDefault(1)
                .logOut(params, userId, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
