package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Covers two comment kinds: ordinary comments keyed by a String id with an int type, and poli
 * comments keyed by politicsId plus userId.
 */
public interface CommentListContract {
    interface Model extends BaseModel {
        Observable<List<CommentListBean.ListBean>> getCommentListData(Map<String, String> params,
                                                                         String sceneId,
                                                                         int pageSize,
                                                                         int pageNo);

        /**
         * Takes the same page and page size as getCommentListData and emits the same bean type,
         * but is keyed by politicsId and userId instead of one id.
         */
        Observable<List<CommentListBean.ListBean>> getPoliCommentListData(Map<String, String> params,
                                                                      String politicsId,
                                                                      String userId,
                                                                      int pageSize,
                                                                      int pageNum);

        /**
         * Emits a UserResultBean, not the new comment, so the updated list is not part of this
         * result.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> params,
                                                  String userId,
                                                  String contentId,
                                                  int type,
                                                  String comment,
                                                  int isVerif);

        Observable<UserResultBean> addPoliCommentData(Map<String, String> params,
                                                      String politicsId,
                                                      String txt,
                                                      String userId);
    }

    /**
     * Both list fetches share returnCommentList and both add calls share returnCommentResult. The
     * callback alone does not say which request produced the data.
     */
    interface View extends BaseView {
        void returnCommentList(List<CommentListBean.ListBean> list);

        void returnCommentResult(UserResultBean result);
    }

    abstract static class Presenter extends BasePresenter<CommentListContract.View, CommentListContract.Model> {
        public abstract void getCommentListRequest(Map<String, String> params,
                                                   String sceneId,
                                                   int pageSize,
                                                   int pageNo
        );

        public abstract void getPoliCommentListRequest(Map<String, String> params,
                                                       String politicsId,
                                                       String userId,
                                                       int pageSize,
                                                       int pageNum
        );

        /**
         * type and isVerif are ints while the ids beside them are Strings. The argument order
         * matches addCommentData on the model.
         */
        public abstract void addCommentRequest(Map<String, String> params,
                                                 String userId,
                                                 String contentId,
                                                 int type,
                                                 String comment,
                                                 int isVerif
        );

        /**
         * Poli comments take no type or isVerif; only politicsId, the text and userId.
         */
        public abstract void addPoliCommentRequest(Map<String, String> params,
                                                 String politicsId,
                                                 String txt,
                                                 String userId
        );
    }
}
