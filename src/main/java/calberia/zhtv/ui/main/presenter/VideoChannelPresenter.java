/*
 * Asks the model for the channel entries of one type and hands the list to returnVideoChannelData,
 * keeping the subscription in mRxManage.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.VideoChannelContract;
import calberia.zhtv.ui.main.model.VideoFirstBean;

/**
 * Forwards the video channel entries of one media id to the view.
 */
public class VideoChannelPresenter extends VideoChannelContract.Presenter {

    /**
     * type passes straight to getVideolChannelData along with params; the presenter itself checks
     * neither.
     */
    @Override
    public void getVideoChannelRequest(Map<String, String> params, int type) {
        mRxManage.add(mModel.getVideolChannelData(params, type).subscribe(new RxSubscriber<List<VideoFirstBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<VideoFirstBean.ListBean> result) {
                mView.returnVideoChannelData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
