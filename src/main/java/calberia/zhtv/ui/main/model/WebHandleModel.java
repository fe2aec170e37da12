/*
 * Provides the same content actions as VideoDetailModel except the video list: article detail,
 * read count, adding and removing a favourite, and posting a comment. Each method calls the
 * matching method on the client returned by MApi.getDefault(1) with its arguments in the same
 * order, maps the response bean to itself, and applies the io_main transformer. The class holds no
 * fields, so the calls are independent of each other and of call order. For the same inputs, the
 * two models make the same API calls with the same arguments.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.WebHandleContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class WebHandleModel implements WebHandleContract.Model{
    @Override
    public Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> params, String userId, String appid, String contentId) {
        // Identity map: the ArticleDetailBean is emitted unchanged, exactly as in
        // VideoDetailModel.getArticleDetailData.
        return MApi.getDefault(1).getArticleDetail(params, userId, appid, contentId)
                .map(new Func1<ArticleDetailBean, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean call(ArticleDetailBean articleDetailBean) {
                        return articleDetailBean;
                    }
                }).compose(RxSchedulers.<ArticleDetailBean>io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId) {
        // Sends only params and contentId, and the returned ReadCountBean is passed through
        // untouched.
        return MApi.getDefault(1).addReadCount(params, contentId)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean readCountBean) {
                        return readCountBean;
                    }
                }).compose(RxSchedulers.<ReadCountBean>io_main());
    }

    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId) {
        // type is sent as an int while the ids stay strings. Removal in delStoreData carries no
        // type.
        return MApi.getDefault(1).addStore(params, userId, appid, type, contentId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds) {
        // contentIds goes out as one string, and the caller gets back the UserResultBean itself
        // and reads the outcome from it.
        return MApi.getDefault(1).delStore(params, userId, appid, contentIds)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        // type and isVerif are not range-checked here, and comment may be empty or null when it
        // is sent.
        return MApi.getDefault(1).addComment(params, userId, contentId, type, comment, isVerif)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        // Returning the result unchanged keeps the response fields intact for the
                        // caller to check.
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }
}
