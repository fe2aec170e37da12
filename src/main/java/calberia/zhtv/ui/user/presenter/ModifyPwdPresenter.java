/*
 * Sends a password change for a user to mModel and reports back to the view: the UserResultBean on
 * success, or the error message on failure.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.ModifyPwdContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 修改密码
 */
public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {

    /**
     * oldPwd and newPwd go to modifyMyPwd unchanged, and the presenter does not compare them or
     * check them. The subscription is registered in mRxManage.
     */
    @Override
    public void modifyMyPwdRequest(Map<String, String> params, String userId, String oldPwd, String newPwd) {

        mRxManage.add(mModel.modifyMyPwd(params, userId, oldPwd, newPwd).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnModifyResult(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
