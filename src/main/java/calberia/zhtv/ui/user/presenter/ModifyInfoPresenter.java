package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.ModifyInfoContract;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 修改个人信息
 */
public class ModifyInfoPresenter extends ModifyInfoContract.Presenter {

    /**
     * Updates nickname, sex and avatar for userId. sex is an int passed through unchecked, so its
     * allowed values are set outside this class.
     */
    @Override
    public void modifyMyInfoRequest(Map<String, String> args, String userId, String nickName, int sex, String userImage) {

        mRxManage.add(mModel.modifyMyInfo(args, userId, nickName, sex, userImage).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
            }
        }));

    }

    /**
     * Fetches the profile for userId and hands the MyInfoBean straight to the view.
     */
    @Override
    public void getMyInfoRequest(Map<String, String> args, String userId) {

        mRxManage.add(mModel.getMyInfo(args, userId).subscribe(new RxSubscriber<MyInfoBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(MyInfoBean bean) {
                mView.returnMyInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));

    }

    /**
     * Logs out with userId and token. This presenter clears no local state itself; anything that
     * has to be reset is left to returnLogOutResult.
     */
    @Override
    public void logOutRequest(Map<String, String> args, String userId, String token) {

        mRxManage.add(mModel.logOut(args, userId, token).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean bean) {
                mView.returnLogOutResult(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

}
