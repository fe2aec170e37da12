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
     * Emits only the inner list. page and pageSize are sent as given, with no bounds check here.
     */
    @Override
    public Observable<List<CommentListBean.ListBean>> getCommentListData(Map<String, String> maps, String columnId, int page, int pageSize) {
        return MApi.getDefault(1).getSceneCommentList(maps, columnId,page,pageSize)
                .map(new Func1<CommentListBean, List<CommentListBean.ListBean>>() {
                    @Override
                    public List<CommentListBean.ListBean> call(CommentListBean mListBean) {
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<CommentListBean.ListBean>>io_main());
    }

    /**
     * Same unwrapping as getCommentListData, but it takes the sinsId and voteId pair instead of a
     * column id.
     */
    @Override
    public Observable<List<CommentListBean.ListBean>> getPoliCommentListData(Map<String, String> maps, String sinsId, String voteId, int page, int pageSize) {
        return MApi.getDefault(1).getPoliCommentList(maps, sinsId,voteId,page,pageSize)
                .map(new Func1<CommentListBean, List<CommentListBean.ListBean>>() {
                    @Override
                    public List<CommentListBean.ListBean> call(CommentListBean mListBean) {
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<CommentListBean.ListBean>>io_main());
    }
    /**
     * The map returns its input unchanged, so subscribers get the whole UserResultBean, status
     * included. Only the scheduler transform changes the stream.
     */
    @Override
    public Observable<UserResultBean> addCommentData(Map<String, String> maps, String userId, String contentId, int commentType, String content, int status) {
        return MApi.getDefault(1).addComment(maps, userId, contentId, commentType, content,status)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean userBean) {
                        return userBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    /**
     * Unlike addCommentData, this request sends no commentType or status.
     */
    @Override
    public Observable<UserResultBean> addPoliCommentData(Map<String, String> maps, String userId, String contentId, String content) {
        return MApi.getDefault(1).addPoliComment(maps, userId, contentId, content)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean userBean) {
                        return userBean;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }
}
