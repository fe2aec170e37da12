package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.WebHandleContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * The article, read count, store and comment calls repeat the matching ones in VideoDetailModel. A
 * change to one may need the same change in the other.
 */
public class WebHandleModel implements WebHandleContract.Model{
    @Override
    public Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> headers, String appid, String nid, String siteid) {
        return MApi.getDefault(1).getArticleDetail(headers, appid, nid, siteid)
                .map(new Func1<ArticleDetailBean, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean call(ArticleDetailBean articleDetailBean) {
                        // Pass-through map: the subscriber receives the article bean exactly as
                        // the API emitted it.
                        return articleDetailBean;
                    }
                }).compose(RxSchedulers.<ArticleDetailBean>io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> headers, String item) {
        return MApi.getDefault(1).addReadCount(headers, item)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean loginResultBean) {
                        // The read count bean passes through unchanged. Any exception thrown
                        // upstream reaches the subscriber as onError.
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<ReadCountBean>io_main());
    }

    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> headers, String tid, String name, int ord, String appid) {
        // ord is sent as an int while the ids stay strings. Removal in delStoreData carries no
        // ord.
        return MApi.getDefault(1).addStore(headers, tid, name, ord, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> headers, String tid, String name, String appid) {
        return MApi.getDefault(1).delStore(headers, tid, name, appid)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        // Returned unchanged, so the subscriber must read the result fields itself
                        // to tell success from failure.
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> headers, String cid, String name, int stars, String content, int version) {
        // stars and version are not range-checked here, and content may be empty or null when it
        // is sent.
        return MApi.getDefault(1).addComment(headers, cid, name, stars, content, version)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean loginResultBean) {
                        return loginResultBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }
}
