package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PhotoDetailContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Model for the photo detail screen. Every call here hands on the full server response rather than
 * an unwrapped part.
 */
public class PhotoDetailModel implements PhotoDetailContract.Model {

    @Override
    public Observable<NewsPhotoBean> getPhotoDetailData(Map<String, String> params, String appId, String artId, String channelId) {
        return MApi.getDefault(1).getPhotoDetailData(params, appId, artId, channelId)
                .map(new Func1<NewsPhotoBean, NewsPhotoBean>() {
                    @Override
                    public NewsPhotoBean call(NewsPhotoBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> params, String artId, String content, int status, String userId) {
        return MApi.getDefault(1).addStore(params, artId, content, status, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String artId, String id, String userId) {
        return MApi.getDefault(1).delStore(params, artId, id, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> params, String artId, String content, int status, String userId, int newsId) {
        return MApi.getDefault(1).addComment(params, artId, content, status, userId, newsId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> params, String id) {
        return MApi.getDefault(1).addReadCount(params, id)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
