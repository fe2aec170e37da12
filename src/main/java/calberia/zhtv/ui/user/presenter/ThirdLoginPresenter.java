/*
 * Handles login with a third-party identity and loading a user's info. thirdLoginRequest forwards
 * the identity and profile values to mModel and reports a UserResultBean through
 * returnLoginResult. getMyInfoRequest fetches a MyInfoBean for a user id. The two are separate
 * calls, so the view must supply the userId for the info request itself.
 */
package calberia.zhtv.ui.user.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.user.contract.ThirdLoginContract;
import calberia.zhtv.ui.user.model.MyInfoBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 描述： 第三方登录
 */
public class ThirdLoginPresenter extends ThirdLoginContract.Presenter {

    /**
     * Passes all seven arguments to thirdLogin in the order received. A failure shows its message
     * through showErrorTip.
     */
    @Override
    public void thirdLoginRequest(Map<String, String> params, String openId, String type, String username, int sex, String headimg, String appid) {

        mRxManage.add(mModel.thirdLogin(params, openId, type, username, sex, headimg, appid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean result) {

                mView.returnLoginResult(result);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    /**
     * Uses the same getMyInfo model call as the info-editing presenter and delivers the MyInfoBean
     * to returnMyInfoResult.
     */
    @Override
    public void getMyInfoRequest(Map<String, String> params, String userId) {

        mRxManage.add(mModel.getMyInfo(params, userId).subscribe(new RxSubscriber<MyInfoBean>(mContext,false) {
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

}
