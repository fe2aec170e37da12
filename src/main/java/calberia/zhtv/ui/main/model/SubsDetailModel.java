/*
 * Covers one subscription source: its detail, its subscriber count, a paged list of its items, and
 * subscribing and unsubscribing. Every method forwards its arguments to one MApi.getDefault(1)
 * call and applies RxSchedulers.io_main(). The count, subscribe and unsubscribe calls all emit
 * SubsCountBean, so one handler can process all three results.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SubsDetailContract;

public class SubsDetailModel implements SubsDetailContract.Model {

    /**
     * The service answer is already typed as SubsCommentBean.ListBean, the same item type that
     * SubsCommentModel emits inside its list, and it is emitted unchanged.
     */
    @Override
    public Observable<SubsCommentBean.ListBean> getSubsDetailData(Map<String, String> params, String id, String userId, String appid) {
        return MApi.getDefault(1).getSubsDetail(params, id, userId, appid)
                .map(new Func1<SubsCommentBean.ListBean, SubsCommentBean.ListBean>() {
                    @Override
                    public SubsCommentBean.ListBean call(SubsCommentBean.ListBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes channelId, userId and appid in the same order as the subscribe and unsubscribe calls
     * below.
     */
    @Override
    public Observable<SubsCountBean> getSubsCountData(Map<String, String> params, String channelId, String userId, String appid) {
        return MApi.getDefault(1).getSubsCount(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, SubsCountBean>() {
                    @Override
                    public SubsCountBean call(SubsCountBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Keyed by signId rather than channelId. The paging order is pageSize then pageNum, and the
     * list type is ListBeanX, not ListBean.
     */
    @Override
    public Observable<List<SubsDetailListBean.ListBeanX>> getSubsDetailListData(Map<String, String> params, String signId, int pageSize, int pageNum) {
        return MApi.getDefault(1).getSubsDetailList(params, signId, pageSize, pageNum)
                .map(new Func1<SubsDetailListBean, List<SubsDetailListBean.ListBeanX>>() {
                    @Override
                    public List<SubsDetailListBean.ListBeanX> call(SubsDetailListBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Emits the SubsCountBean returned by addSubs. No retry or deduplication happens here, so two
     * subscriptions send two requests.
     */
    @Override
    public Observable<SubsCountBean> addSubscibe(Map<String, String> params, String channelId, String userId, String appid) {
        return MApi.getDefault(1).addSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, SubsCountBean>() {
                    @Override
                    public SubsCountBean call(SubsCountBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Mirrors addSubscibe with the delSubs endpoint and the same argument order.
     */
    @Override
    public Observable<SubsCountBean> delSubscibe(Map<String, String> params, String channelId, String userId, String appid) {
        return MApi.getDefault(1).delSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, SubsCountBean>() {
                    @Override
                    public SubsCountBean call(SubsCountBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
