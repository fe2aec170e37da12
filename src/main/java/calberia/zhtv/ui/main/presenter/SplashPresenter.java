/*
 * Requests the splash data once per call. The view gets either the SplashBean or, on any failure,
 * a call to retureNoData.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.contract.SplashContract;
import calberia.zhtv.ui.main.model.SplashBean;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getSplashDataRequest(Map<String, String> params) {
        mRxManage.add(mModel.getSplashData(params).subscribe(new RxSubscriber<SplashBean>(mContext, false) {
            @Override
            protected void _onNext(SplashBean splashBean) {
                mView.returnSplashData(splashBean);
            }

            @Override
            protected void _onError(String message) {
                // The error message is discarded. retureNoData is the view's only signal that no
                // splash data arrived.
                mView.retureNoData();
            }
        }));
    }
}
