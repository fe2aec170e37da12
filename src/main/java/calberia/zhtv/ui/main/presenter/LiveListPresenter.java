/*
 * Loads a page of news for a live channel and resolves a channel alias to its id, showing a
 * loading message while each request runs. Both requests call showLoading in the subscriber's
 * onStart. They call stopLoading only after the data has been handed to the view, and on failure
 * they call showErrorTip instead.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;
import com.pdmi.common.commonutils.LogUtils;

import java.util.List;
import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.contract.LiveListContract;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PidResultBean;

public class LiveListPresenter extends LiveListContract.Presenter {

    /**
     * Only delegates to the parent and adds no setup of its own.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getNewsListDataRequest(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        mRxManage.add(mModel.getNewsListData(params, keyword, channelId, pageSize, pageNo).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> newsLst) {
                // The list is delivered before stopLoading, so the view already has its data when
                // the indicator is hidden.
                mView.returnNewsListData(newsLst);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void lodePidRequest(Map<String, String> params, String alias) {
        // alias is sent to the model, which returns a single channel bean, and only its id is
        // passed on.
        mRxManage.add(mModel.lodePid(params, alias).subscribe(new RxSubscriber<PidResultBean.ChannelBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PidResultBean.ChannelBean pidBean) {
                mView.returnPid(pidBean.getId());
                // Logs the resolved id with a fixed prefix. It does not affect the result.
                LogUtils.loge("直播id="+pidBean.getId());
                mView.stopLoading();


            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
