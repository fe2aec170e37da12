/*
 * Serves a personal-info screen with three requests: load the user's info, change it, and log out.
 * Each hands its arguments to mModel, adds the resulting subscription to mRxManage and routes the
 * bean to its own view callback. A MyInfoBean goes to returnMyInfoResult, and a UserResultBean
 * goes to returnModifyResult or returnLogOutResult. Loading and modifying are independent, so
 * after a successful change the view must request the info again if it wants the updated copy.
 */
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
     * id, headimg, sex and username are sent together in one call, so changing a single field
     * still requires passing the other values. sex is passed as an int.
     */
    @Override
    public void modifyMyInfoRequest(Map<String, String> params, String id, String headimg, int sex, String username) {

        mRxManage.add(mModel.modifyMyInfo(params, id, headimg, sex, username).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
     * Loads the info for userId and delivers it as a MyInfoBean.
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

    /**
     * Logs out with userId and appid. This presenter clears no local state itself; anything that
     * has to be reset is left to returnLogOutResult.
     */
    @Override
    public void logOutRequest(Map<String, String> params, String userId, String appid) {

        mRxManage.add(mModel.logOut(params, userId, appid).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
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
                // Of the three requests, only logout reports failure text to the view.
                mView.showErrorTip(message);
            }
        }));

    }

}
