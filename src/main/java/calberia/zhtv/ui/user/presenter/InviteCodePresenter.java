/*
 * Sends an invite code for a user to mModel, keeps the subscription in mRxManage, and hands the
 * returned UserResultBean to the view's returnSetResult.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.InviteCodeContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 邀请码
 */
public class InviteCodePresenter extends InviteCodeContract.Presenter {

    /**
     * userId and inviteCode are forwarded unchanged to setInviteCodeData. Nothing here checks the
     * code's format.
     */
    @Override
    public void setInviteCodeRequest(Map<String, String> params, String userId, String inviteCode) {

        mRxManage.add(mModel.setInviteCodeData(params, userId, inviteCode).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnSetResult(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));

    }
}
