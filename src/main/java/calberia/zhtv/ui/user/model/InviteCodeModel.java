/*
 * Submits an invite code for a user through MApi.getDefault(1) and returns the resulting
 * UserResultBean as an Observable, unchanged by the identity map and then composed with
 * RxSchedulers.io_main().
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.InviteCodeContract;

public class InviteCodeModel implements InviteCodeContract.Model {

    @Override
    public Observable<UserResultBean> setInviteCodeData(Map<String, String> params, String userId,
                                                        String inviteCode) {
        // userId and inviteCode are forwarded as given; an empty or null code is not rejected
        // here.
        return MApi.getDefault(1)
                .setInviteCode(params, userId, inviteCode)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
