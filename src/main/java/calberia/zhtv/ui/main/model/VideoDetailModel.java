/*
 * Fetches an article's detail and a page of video entries for a content id, adds or removes a
 * favourite, posts a comment and bumps a read count. Each call goes through the client from
 * MApi.getDefault(1) and then the io_main transformer. Only getVideoListData reshapes its
 * response, by unwrapping the list; every other method maps the response bean to itself. The class
 * holds no fields, so calls share no state and need no set order.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VideoDetailContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class VideoDetailModel implements VideoDetailContract.Model {
    @Override
    public Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> params, String userId, String appid, String contentId) {
        // userId, appid and contentId are forwarded in that order, and the detail bean is emitted
        // as the client returns it.
        return MApi.getDefault(1).getArticleDetail(params, userId, appid, contentId)
                .map(new Func1<ArticleDetailBean, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean call(ArticleDetailBean articleDetailBean) {
                        return articleDetailBean;
                    }
                }).compose(RxSchedulers.<ArticleDetailBean>io_main());
    }

    @Override
    public Observable<List<VideoDetailListBean.ListBean>> getVideoListData(Map<String, String> params, String contentId, int pageSize, int pageNum) {
        // Arguments go to getVideoList as pageSize then pageNum, the reverse of the
        // pageNum-then-pageSize order in VODListModel. Swapping them at a call site would still
        // compile but would ask for a different page.
        return MApi.getDefault(1).getVideoList(params, contentId, pageSize, pageNum)
                .map(new Func1<VideoDetailListBean, List<VideoDetailListBean.ListBean>>() {
                    @Override
                    public List<VideoDetailListBean.ListBean> call(VideoDetailListBean videoDetailListBean) {
                        // Unwraps the page. pageSize and pageNum are not checked, so zero or
                        // negative values reach the API exactly as given.
                        return videoDetailListBean.getList();
                    }
                })
                .compose(RxSchedulers.<List<VideoDetailListBean.ListBean>>io_main());
    }

    //收藏
    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId) {
        // Unlike delStoreData, this request also carries type as an int.
        return MApi.getDefault(1).addStore(params, userId, appid, type, contentId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        // Identity mapping: the caller gets the UserResultBean itself and reads
                        // its fields to tell the outcome.
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    //取消收藏
    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds) {
        // The request carries only userId, appid and contentIds, with no type.
        return MApi.getDefault(1).delStore(params, userId, appid, contentIds)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        // contentIds is a single string passed as is, so any joining of several
                        // ids into it has to happen before this call.
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    //提交评论
    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        // type, comment and isVerif go out as given. No range or empty check happens here.
        return MApi.getDefault(1).addComment(params, userId, contentId, type, comment, isVerif)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        // As with the favourite calls, the result bean is emitted unchanged for
                        // the caller to inspect.
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId) {
        // Only contentId is sent besides params, and the ReadCountBean comes back unmodified.
        return MApi.getDefault(1).addReadCount(params, contentId)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean readCountBean) {
                        return readCountBean;
                    }
                }).compose(RxSchedulers.<ReadCountBean>io_main());
    }
}
