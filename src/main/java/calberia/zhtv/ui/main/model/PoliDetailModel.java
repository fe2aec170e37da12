/*
 * Groups the requests for one politics item: its detail, a read-count increment, its comment
 * count, posting a comment and share data. Each method is a single-step chain over
 * MApi.getDefault(1) that emits the response bean as received and then applies
 * RxSchedulers.io_main(). The item is keyed by id in getPoliDetailData and by politicsId in the
 * other four methods.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PoliDetailContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PoliDetailModel implements PoliDetailContract.Model {

    /**
     * Emits PoliDetailBean whole. Any field selection is left to the subscriber.
     */
    @Override
    public Observable<PoliDetailBean> getPoliDetailData(Map<String, String> params, String id) {
        return MApi.getDefault(1).getMyPoliDetail(params, id)
                .map(new Func1<PoliDetailBean, PoliDetailBean>() {
                    @Override
                    public PoliDetailBean call(PoliDetailBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike PhotoDetailModel.addReadCountData, this method calls addPoliReadCount and emits
     * UserResultBean, not ReadCountBean.
     */
    @Override
    public Observable<UserResultBean> addReadCountData(Map<String, String> params, String politicsId) {
        return MApi.getDefault(1).addPoliReadCount(params, politicsId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The count comes back inside a UserResultBean. Nothing is extracted from it here, so callers
     * read the count from the bean.
     */
    @Override
    public Observable<UserResultBean> getCommentCountData(Map<String, String> params, String politicsId) {
        return MApi.getDefault(1).getPoliCommentCount(params, politicsId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The argument order is politicsId, txt, userId. All three are Strings, so a swapped pair
     * compiles without any warning.
     */
    @Override
    public Observable<UserResultBean> addPoliCommentData(Map<String, String> params, String politicsId, String txt, String userId) {
        return MApi.getDefault(1).addPoliComment(params, politicsId, txt, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Emits PoliShareBean as received. Nothing is derived from it at this layer.
     */
    @Override
    public Observable<PoliShareBean> getPoliShareData(Map<String, String> params, String politicsId) {
        return MApi.getDefault(1).getPoliShare(params, politicsId)
                .map(new Func1<PoliShareBean, PoliShareBean>() {
                    @Override
                    public PoliShareBean call(PoliShareBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
