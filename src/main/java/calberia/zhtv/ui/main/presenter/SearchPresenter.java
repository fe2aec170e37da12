/*
 * Fetches hot search words and the full list of news channels under a pid, passing each list to
 * its own view callback. Neither request shows loading or reports failure; on error the view is
 * simply not called.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SearchContract;
import calberia.zhtv.ui.main.model.NewsAllChannelTabBean;
import calberia.zhtv.ui.main.model.SearchHotBean;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void lodeSearchHotRequest(Map<String, String> params, int pageSize) {
        // pageSize is the only paging value sent; no page number goes with it.
        mRxManage.add(mModel.lodeSearchHotWords(params,pageSize).subscribe(new RxSubscriber<List<SearchHotBean.ListBean>>(mContext, false) {
            @Override
            protected void _onNext(List<SearchHotBean.ListBean> list) {
                mView.returnSearchHot(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void lodeAllChannelsRequest(Map<String, String> params, String pid) {
        // pid selects whose channels are listed, and the result goes to returnAllNewsChannels as
        // returned.
        mRxManage.add(mModel.lodeAllNewsChannels(params,pid).subscribe(new RxSubscriber<List<NewsAllChannelTabBean.ListBean>>(mContext, false) {
            @Override
            protected void _onNext(List<NewsAllChannelTabBean.ListBean> list) {
                mView.returnAllNewsChannels(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
