package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VideoDetailContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Each method sends one request and applies io_main last, so the transformer also covers the
 * mapping step.
 */
public class VideoDetailModel implements VideoDetailContract.Model {
    @Override
    public Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> headers, String appid, String nid, String siteid) {
        return MApi.getDefault(1).getArticleDetail(headers, appid, nid, siteid)
                .map(new Func1<ArticleDetailBean, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean call(ArticleDetailBean articleDetailBean) {
                        // Identity map: the bean passes through unchanged and keeps its declared
                        // type.
                        return articleDetailBean;
                    }
                }).compose(RxSchedulers.<ArticleDetailBean>io_main());
    }

    @Override
    public Observable<List<VideoDetailListBean.ListBean>> getVideoListData(Map<String, String> headers, String tid, int page, int perpageNum) {
        return MApi.getDefault(1).getVideoList(headers, tid, page, perpageNum)
                .map(new Func1<VideoDetailListBean, List<VideoDetailListBean.ListBean>>() {
                    @Override
                    public List<VideoDetailListBean.ListBean> call(VideoDetailListBean videoDetailListBean) {
                        // Unwraps the page. page and perpageNum are not checked, so zero or
                        // negative values reach the API exactly as given.
                        return videoDetailListBean.getList();
                    }
                })
                .compose(RxSchedulers.<List<VideoDetailListBean.ListBean>>io_main());
    }

    //收藏
    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> headers, String tid, String name, int ord, String appid) {
        // Unlike delStoreData, this request also carries ord as an int.
        return MApi.getDefault(1).addStore(headers, tid, name, ord, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    //取消收藏
    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> headers, String tid, String name, String appid) {
        // The request carries only tid, name and appid, with no ord.
        return MApi.getDefault(1).delStore(headers, tid, name, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    //提交评论
    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> headers, String cid, String name, int stars, String content, int version) {
        // stars, content and version go out as given. No range or empty check happens here.
        return MApi.getDefault(1).addComment(headers, cid, name, stars, content, version)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> headers, String item) {
        return MApi.getDefault(1).addReadCount(headers, item)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean loginResultBean) {
                        // The count result is returned unchanged, null included.
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<ReadCountBean>io_main());
    }
}
