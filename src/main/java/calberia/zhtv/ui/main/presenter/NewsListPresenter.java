/*
 * Drives a news list screen. It fetches regular, search, recommended and banner lists, resolves a
 * channel alias to its id, and loads per-item attributes for a set of content ids. Each request
 * subscribes to a model observable, registers the subscription with mRxManage and forwards the
 * result to a matching view callback. Regular and search lists share returnNewsListData, so the
 * callback does not tell them apart. Only the regular list reports failure, through
 * returnErrorData.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;
import com.pdmi.common.commonutils.LogUtils;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.NewsListContract;
import calberia.zhtv.ui.main.model.NewsListAttiBean;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PidResultBean;

public class NewsListPresenter extends NewsListContract.Presenter {
    /**
     * Only calls the parent, since the presenter needs no start-up work of its own.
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
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> msLst) {
                mView.returnNewsListData(msLst);
            }

            // Signals failure to the view without passing the message text.
            @Override
            protected void _onError(String message) {
                mView.returnErrorData();
            }
        }));
    }

    /**
     * Same parameters and flow as getNewsListDataRequest, but it uses the model's search query. On
     * failure the view is not called.
     */
    @Override
    public void getSearchNewsListDataRequest(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        mRxManage.add(mModel.getSearchNewsListData(params, keyword, channelId, pageSize, pageNo).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> msLst) {
                mView.returnNewsListData(msLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    @Override
    public void getRecommendListDataRequest(Map<String, String> params, String keyword, String channelId, int pageSize, int pageNo) {
        // Results go to returnRecommendListData, separate from returnNewsListData.
        mRxManage.add(mModel.getRecommendListData(params, keyword, channelId, pageSize, pageNo).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> msLst) {
                mView.returnRecommendListData(msLst);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Takes no paging arguments, and the view gets whatever list the model returns for channelId.
     */
    @Override
    public void getBannerDataRequest(Map<String, String> params, String channelId) {
        mRxManage.add(mModel.getBannerData(params, channelId).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                // Writes a fixed debug log line when the banner request starts. It has no effect
                // on the result.
                LogUtils.loge("shuaxing="+"shuabvxin");

            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> msLst) {
                mView.returnBannerData(msLst);

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
    /**
     * Resolves alias to a channel bean and passes only its id to returnPid. Errors produce no view
     * call.
     */
    @Override
    public void lodePidRequest(Map<String, String> params, String alias) {
        mRxManage.add(mModel.lodePid(params, alias).subscribe(new RxSubscriber<PidResultBean.ChannelBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void _onNext(PidResultBean.ChannelBean pidBean) {
                mView.returnPid(pidBean.getId());

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * contentIds is sent as one string, and the view receives one attribute entry per ResultBean
     * the model returns.
     */
    @Override
    public void getListAttiRequest(Map<String, String> params, String contentIds) {
        mRxManage.add(mModel.getListAttiData(params, contentIds).subscribe(new RxSubscriber<List<NewsListAttiBean.ResultBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void _onNext(List<NewsListAttiBean.ResultBean> list) {
                mView.returnListAttiData(list);

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

}
