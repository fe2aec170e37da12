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
 * Covers two comment kinds: ordinary comments keyed by a String id with an int channel id, and
 * poli comments keyed by record id plus question type.
 */
public interface CommentListContract {
    interface Model extends BaseModel {
        Observable<List<CommentListBean.ListBean>> getCommentListData(Map<String, String> params,
                                                                         String inventid,
                                                                         int page,
                                                                         int pagesize);

        /**
         * Takes the same page and page size as getCommentListData and emits the same bean type,
         * but is keyed by recordId and questionType instead of one id.
         */
        Observable<List<CommentListBean.ListBean>> getPoliCommentListData(Map<String, String> params,
                                                                      String recordId,
                                                                      String questionType,
                                                                      int page,
                                                                      int pageSize);

        /**
         * Emits a UserResultBean, not the new comment, so the updated list is not part of this
         * result.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> params,
                                                  String inventid,
                                                  String title,
                                                  int channelid,
                                                  String content,
                                                  int type);

        Observable<UserResultBean> addPoliCommentData(Map<String, String> params,
                                                      String recordId,
                                                      String questionType,
                                                      String commentContent);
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
                                                   String newsId,
                                                   int page,
                                                   int pageSize
        );

        public abstract void getPoliCommentListRequest(Map<String, String> params,
                                                       String poliId,
                                                       String questionType,
                                                       int page,
                                                       int pageSize
        );

        /**
         * channelId and type are ints while the ids beside them are Strings. The argument order
         * matches addCommentData on the model.
         */
        public abstract void addCommentRequest(Map<String, String> params,
                                                 String newsId,
                                                 String title,
                                                 int channelId,
                                                 String content,
                                                 int type
        );

        /**
         * Poli comments take no title, channel or type; only record id, question type and the
         * text.
         */
        public abstract void addPoliCommentRequest(Map<String, String> params,
                                                 String recordId,
                                                 String questionType,
                                                 String commentContent
        );
    }
}
