/*
 * Starts a paged on-demand request through the model and passes the result to the view. Each
 * request method subscribes to its model observable, keeps the subscription in mRxManage, and
 * sends a failure message to showErrorTip. Both rely on mModel, mView and mContext being set
 * before they are called.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.VODListContract;
import calberia.zhtv.ui.main.model.VODListBean;

/**
 * Forwards the video and audio on-demand pages to their own view callbacks.
 */
public class VODListPresenter extends VODListContract.Presenter {

    @Override
    public void getVODListRequest(Map<String, String> params, String programId, int pageNum, int pageSize) {
        // The subscription goes into mRxManage, so it is tracked with the presenter's other
        // requests.
        mRxManage.add(mModel.getVODListData(params, programId, pageNum, pageSize).subscribe(new RxSubscriber<List<VODListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<VODListBean.ListBean> result) {
                mView.returnVODListData(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Same flow as the video request, but through getAudioVODListData and returnAudioVODListData,
     * so the view tells the two lists apart by which callback fires rather than by a flag.
     */
    @Override
    public void getAudioVODListRequest(Map<String, String> params, String programId, int pageNum, int pageSize) {
        mRxManage.add(mModel.getAudioVODListData(params, programId, pageNum, pageSize).subscribe(new RxSubscriber<List<VODListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<VODListBean.ListBean> result) {
                mView.returnAudioVODListData(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
