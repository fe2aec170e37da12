/*
 * Fetches a single news item by id and hands it to the view through returnOneNewsData. A failed
 * fetch makes no view call.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import calberia.zhtv.ui.main.contract.NewsDetailContract;
import calberia.zhtv.ui.main.model.NewsDetail;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    @Override
    public void getOneNewsDataRequest(String newsId) {
        // Unlike the other presenters here, the subscriber is built with the context alone,
        // without the extra boolean argument.
        mRxManage.add(mModel.getOneNewsData(newsId).subscribe(new RxSubscriber<NewsDetail>(mContext) {
            @Override
            protected void _onNext(NewsDetail newsDetail) {
                mView.returnOneNewsData(newsDetail);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
