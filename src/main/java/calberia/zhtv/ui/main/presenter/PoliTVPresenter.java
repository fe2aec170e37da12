/*
 * Loads a paged news list for a channel and resolves a channel alias to its id. Each request shows
 * the loading indicator when it starts and stops it after a result reaches the view. Both send
 * failures to showErrorTip.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.contract.PoliTVContract;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PidResultBean;

public class PoliTVPresenter extends PoliTVContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getNewsListDataRequest(Map<String, String> params,String keyword,String channelId, int pageSize, int pageNo) {
        // The argument order here is keyword, channelId, pageSize, pageNo. Because pageSize comes
        // before pageNo, swapping the two asks for the wrong page.
        mRxManage.add(mModel.getNewsListData(params,keyword, channelId, pageSize, pageNo).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> newsListData) {
                mView.returnNewsListData(newsListData);
                // stopLoading runs after the list is delivered. The error path calls only
                // showErrorTip.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void lodePidRequest(Map<String, String> params,String alias) {
        mRxManage.add(mModel.lodePid(params,alias).subscribe(new RxSubscriber<PidResultBean.ChannelBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PidResultBean.ChannelBean pidBean) {
                // Only the channel id reaches the view, not the whole ChannelBean.
                mView.returnPid(pidBean.getId());
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
