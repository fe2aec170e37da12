package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.InviteCodeContract;

public class InviteCodeModel implements InviteCodeContract.Model {

    /**
     * Sends the invite code for userId. Both values are passed to MApi untouched, and the result
     * bean is returned as received.
     */
    @Override
    public Observable<UserResultBean> setInviteCodeData(Map<String, String> headers, String inviteCode,
                                                        String userId) {
        return MApi.getDefault(1)
                .setInviteCode(headers, inviteCode, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
