/*
 * Changes a user's password by sending userId and the old and new passwords to MApi.getDefault(1).
 * It returns the UserResultBean unchanged, composed with RxSchedulers.io_main().
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.ModifyPwdContract;

public class ModifyPwdModel implements ModifyPwdContract.Model {

    @Override
    public Observable<UserResultBean> modifyMyPwd(Map<String, String> params, String userId,
                                          String oldPwd, String newPwd) {
        // Neither password is compared or checked locally; equal old and new values are forwarded
        // as they are.
        return MApi.getDefault(1)
                .modifyMyPwd(params, userId, oldPwd, newPwd)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
