/*
 * Sends two requests to the model. One carries app and device details (appid, phone type, phone
 * model, version). The other links a userId to a push id and system type. Both deliver their
 * UserResultBean to the same view callback, returnInitResult, so the callback alone does not tell
 * the view which request finished.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.contract.InitContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class InitPresenter extends InitContract.Presenter {

    @Override
    public void getStatisInfoRequest(Map<String, String> params, String appid, String phonetype, String phonemodel, String version) {
        mRxManage.add(mModel.getStatisInfoData(params, appid, phonetype, phonemodel, version).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            protected void _onNext(UserResultBean userResultBean) {
                mView.returnInitResult(userResultBean);
            }

            // On failure nothing reaches the view.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getPushCodeRequest(Map<String, String> params, String userId, String pushId, String systemType) {
        // userId, pushId and systemType are passed to the model as given. No check is made here for
        // null or empty values.
        mRxManage.add(mModel.getPushCodeData(params, userId, pushId, systemType).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            protected void _onNext(UserResultBean userResultBean) {
                mView.returnInitResult(userResultBean);
            }

            // As with the statistics request, a failed push-id request makes no view call.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
