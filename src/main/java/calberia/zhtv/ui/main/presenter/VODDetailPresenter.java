/*
 * Fetches the detail of one on-demand item, either as video by programId and msgId or as audio by
 * msgId alone. The single ListBean is passed to the matching view callback. Both requests share
 * the item type VODListBean.ListBean, and both ignore failures.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.Map;

import calberia.zhtv.ui.main.contract.VODDetailContract;
import calberia.zhtv.ui.main.model.VODListBean;

public class VODDetailPresenter extends VODDetailContract.Presenter{
    @Override
    public void getVODDetailRequest(Map<String, String> params, String programId, String msgId) {
        // programId is passed only on the video request; the audio request takes just the msgId.
        mRxManage.add(mModel.getVODDetailData(params, programId,msgId).subscribe(new RxSubscriber<VODListBean.ListBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(VODListBean.ListBean vodDetail) {
                mView.returnVODDetailData(vodDetail);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getAudioVODDetailRequest(Map<String, String> params, String msgId) {
        // This returns the same item type as the video request but delivers to
        // returnAudioVODDetailData, so the view can tell the two results apart.
        mRxManage.add(mModel.getAudioVODDetailData(params, msgId).subscribe(new RxSubscriber<VODListBean.ListBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(VODListBean.ListBean vodDetail) {
                mView.returnAudioVODDetailData(vodDetail);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
