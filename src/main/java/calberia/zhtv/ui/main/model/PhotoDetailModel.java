/*
 * Backs a photo-detail view: it fetches the photo content, adds and removes a store entry, posts a
 * comment and records a read. Every method forwards its arguments unchanged to the matching
 * MApi.getDefault(1) call, emits the whole response bean and applies RxSchedulers.io_main(). The
 * write calls emit UserResultBean or ReadCountBean, so callers learn the server's answer from that
 * bean, while a failed request arrives through onError.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PhotoDetailContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PhotoDetailModel implements PhotoDetailContract.Model {

    /**
     * The mapping returns its input, so subscribers receive the NewsPhotoBean exactly as MApi
     * produced it.
     */
    @Override
    public Observable<NewsPhotoBean> getPhotoDetailData(Map<String, String> params, String userId, String contentId, String appid) {
        return MApi.getDefault(1).getPhotoDetailData(params, userId, contentId, appid)
                .map(new Func1<NewsPhotoBean, NewsPhotoBean>() {
                    @Override
                    public NewsPhotoBean call(NewsPhotoBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The argument order is userId, appid, type, contentId. The delete call below takes no type
     * and accepts contentIds instead, and all of its arguments except type are Strings, so passing
     * them in the wrong order still compiles.
     */
    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId) {
        return MApi.getDefault(1).addStore(params, userId, appid, type, contentId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * contentIds is a single String, so several entries are removed in one request only if the
     * caller has joined their ids beforehand.
     */
    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds) {
        return MApi.getDefault(1).delStore(params, userId, appid, contentIds)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * type and isVerif are ints that are passed through without any check, so any range rules are
     * left to the caller or the server.
     */
    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        return MApi.getDefault(1).addComment(params, userId, contentId, type, comment, isVerif)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * This is the only write in this class that emits ReadCountBean rather than UserResultBean.
     */
    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId) {
        return MApi.getDefault(1).addReadCount(params, contentId)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
