/*
 * Loads category titles and a filtered account list, and subscribes or unsubscribes an account,
 * each result going to its own view callback. Subscribe and unsubscribe both resolve to a plain
 * String, which returnSubsState receives as it is. None of the four requests reports failure to
 * the view, and no state is kept between them.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SubsMoreContract;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;

public class SubsMorePresenter extends SubsMoreContract.Presenter {

    @Override
    public void getSubsMoreTitlesRequest(Map<String, String> params) {

        // Titles take only params, and the list of title beans is delivered unchanged.
        mRxManage.add(mModel.getSubsMoreTitlesData(params).subscribe(new RxSubscriber<List<SubsMoreTitlesBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsMoreTitlesBean.ListBean> data) {
                mView.returnSubsMoreTitlesData(data);
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    @Override
    public void addSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        // Unlike in SubsDetailPresenter, the model result here is a String rather than a
        // SubsCountBean. The two contracts' returnSubsState methods therefore take different
        // types.
        mRxManage.add(mModel.addSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<String>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(String data) {
                mView.returnSubsState(data);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void delSubscibeRequest(Map<String, String> params, String channelId, String userId, String appid) {

        // This takes the same arguments as the add call and ends in the same returnSubsState
        // callback. The callback alone does not say whether an add or a delete completed.
        mRxManage.add(mModel.delSubscibe(params, channelId, userId, appid).subscribe(new RxSubscriber<String>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(String data) {
                mView.returnSubsState(data);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getSubsMoreListRequest(Map<String, String> params, String keyword, String classify, String appid, String userId) {
        // userId is forwarded unchanged along with keyword, classify and appid. This list takes no
        // pageNum or pageSize.
        mRxManage.add(mModel.getSubsMoreListData(params, keyword, classify, appid, userId).subscribe(new RxSubscriber<List<SubsMoreListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SubsMoreListBean.ListBean> data) {
                // On success the filtered accounts go to returnSubsMoreListData. An error leaves
                // the view uncalled.
                mView.returnSubsMoreListData(data);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
