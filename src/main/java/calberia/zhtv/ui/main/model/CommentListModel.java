/*
 * Wraps the comment endpoints of MApi in Observables. Two list queries, one keyed by scene and one
 * by politics item plus user, unwrap the response bean to its list. Two posting calls emit the
 * UserResultBean whole. Every chain ends with the io_main transformer, so callers all get streams
 * composed with the same scheduling.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.CommentListContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 评论列表
 */
public class CommentListModel implements CommentListContract.Model {

    /**
     * Emits only the inner list. pageSize and pageNo are sent as given, with no bounds check here.
     */
    @Override
    public Observable<List<CommentListBean.ListBean>> getCommentListData(Map<String, String> params, String sceneId, int pageSize, int pageNo) {
        // Arguments reach the API in the order sceneId, pageSize, pageNo.
        return MApi.getDefault(1).getSceneCommentList(params, sceneId,pageSize,pageNo)
                .map(new Func1<CommentListBean, List<CommentListBean.ListBean>>() {
                    @Override
                    public List<CommentListBean.ListBean> call(CommentListBean mListBean) {
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<CommentListBean.ListBean>>io_main());
    }

    /**
     * Same unwrapping as getCommentListData, but it takes the politicsId and userId pair instead of
     * a scene id.
     */
    @Override
    public Observable<List<CommentListBean.ListBean>> getPoliCommentListData(Map<String, String> params, String politicsId, String userId, int pageSize, int pageNum) {
        // Only the id parameters differ from the scene query; the map and compose steps are the
        // same.
        return MApi.getDefault(1).getPoliCommentList(params, politicsId,userId,pageSize,pageNum)
                .map(new Func1<CommentListBean, List<CommentListBean.ListBean>>() {
                    @Override
                    public List<CommentListBean.ListBean> call(CommentListBean mListBean) {
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<CommentListBean.ListBean>>io_main());
    }
    /**
     * type and isVerif are forwarded as plain ints, with no check on their range.
     */
    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif) {
        // The map passes the bean through unchanged, so the emitted type stays UserResultBean and
        // the caller sees whatever status the server sent.
        return MApi.getDefault(1).addComment(params, userId, contentId, type, comment,isVerif)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean userBean) {
                        return userBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    /**
     * Unlike addCommentData, this request sends no type or isVerif.
     */
    @Override
    public Observable<UserResultBean> addPoliCommentData(Map<String, String> params, String politicsId, String txt, String userId) {
        // Parameters reach the API in the order politicsId, txt, userId, with no empty-text check
        // before sending.
        return MApi.getDefault(1).addPoliComment(params, politicsId, txt, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean userBean) {
                        return userBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }
}
