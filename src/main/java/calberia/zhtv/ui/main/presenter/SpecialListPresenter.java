/*
 * Loads special-topic content keyed by contentId in three forms: a whole SpecialListBean, a
 * SpecialTopBean, and a paged list of news items. Each subscription is added to mRxManage. No
 * request depends on another, they may run in any order, and none of them reports failure to the
 * view.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SpecialListContract;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.SpecialListBean;
import calberia.zhtv.ui.main.model.SpecialTopBean;

/**
 * Three separate requests feed three separate view callbacks. getNoChSpecialListRequest takes no
 * appid, while getSpecialTopRequest does.
 */
public class SpecialListPresenter extends SpecialListContract.Presenter {
    /**
     * Overrides onStart only to call super, so the base presenter's start behaviour is unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getSpecialListRequest(Map<String, String> params,String contentId) {
        // This returns the whole SpecialListBean rather than a list, leaving the view to unpack
        // it. Failures are ignored.
        mRxManage.add(mModel.getSpecialListData(params,contentId).subscribe(new RxSubscriber<SpecialListBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SpecialListBean specialListData) {
                mView.returnSpecialListData(specialListData);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getSpecialTopRequest(Map<String, String> params,String contentId,String appid) {
        // appid is passed on together with contentId, and the top data goes to
        // returnSpecialTopData.
        mRxManage.add(mModel.getSpecialTopData(params,contentId,appid).subscribe(new RxSubscriber<SpecialTopBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SpecialTopBean specialTopData) {
                mView.returnSpecialTopData(specialTopData);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getNoChSpecialListRequest(Map<String, String> params,String contentId, int pageSize, int pageNum) {
        // Here pageSize comes before pageNum, the opposite order to the SubsListPresenter
        // requests. Arguments must be matched by position, or the wrong page is fetched.
        mRxManage.add(mModel.getNoChSpecialListData(params,contentId ,pageSize, pageNum).subscribe(new RxSubscriber<List<NewsListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<NewsListBean.ListBean> newsListData) {
                mView.returnNoChSpecialListData(newsListData);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
