/*
 * Declares the contract for a photo detail screen. It loads the detail by user, content and app
 * ids, adds or removes a stored item, posts a comment and adds a read count. The model emits a
 * NewsPhotoBean for the detail, a ReadCountBean for the read count and a UserResultBean for the
 * other three calls. The View offers returnPhotoDetailData, returnHandleData and
 * returnCommentResult, and none of them takes a ReadCountBean.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsPhotoBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface PhotoDetailContract {
    interface Model extends BaseModel {
        /**
         * userId comes before contentId here, with appid last. delStoreData and addStoreData
         * instead put appid second, so positions do not carry over between calls.
         */
        Observable<NewsPhotoBean> getPhotoDetailData(Map<String, String> params,
                                                     String userId,
                                                     String contentId,
                                                     String appid);

        /**
         * Removal is keyed by contentIds, while addStoreData takes a type and one contentId. Add
         * and remove do not take matching arguments.
         */
        Observable<UserResultBean> delStoreData(Map<String, String> params,
                                                String userId,
                                                String appid,
                                                String contentIds);

        /**
         * type is an int here, while the user id, appid and content id are Strings.
         */
        Observable<UserResultBean> addStoreData(Map<String, String> params,
                                                String userId,
                                                String appid,
                                                int type,
                                                String contentId);

        /**
         * Takes the same six parameters in the same order as addCommentData in
         * CommentListContract.Model, so both screens post comments with one argument shape.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> params,
                                                  String userId,
                                                  String contentId,
                                                  int type,
                                                  String comment,
                                                  int isVerif);

        /**
         * The only call on this model that emits a ReadCountBean. The others emit a NewsPhotoBean
         * or a UserResultBean.
         */
        Observable<ReadCountBean> addReadCountData(Map<String, String> params,
                                                 String contentId);
    }

    interface View extends BaseView {
        void returnPhotoDetailData(NewsPhotoBean data);

        /**
         * returnHandleData and returnCommentResult take the same UserResultBean type, so the kind
         * of finished action is told apart by which callback is used, not by the bean.
         */
        void returnHandleData(UserResultBean data);

        void returnCommentResult(UserResultBean result);
    }

    /**
     * Each of the five requests mirrors the model call of the same stem, with identical arguments
     * after params, in the same order.
     */
    abstract static class Presenter extends BasePresenter<PhotoDetailContract.View, PhotoDetailContract.Model> {

        public abstract void getPhotoDetailDataRequest(Map<String, String> params,
                                                       String userId,
                                                       String contentId,
                                                       String appid);

        /**
         * contentIds is one String, so several ids, if sent, have to share that single value.
         */
        public abstract void delStoreRequest(Map<String, String> params,
                                             String userId,
                                             String appid,
                                             String contentIds);

        /**
         * type is an int that sits between appid and contentId. Keep this order the same as in
         * addStoreData.
         */
        public abstract void addStoreRequest(Map<String, String> params,
                                             String userId,
                                             String appid,
                                             int type,
                                             String contentId);

        public abstract void addCommentRequest(Map<String, String> params,
                                               String userId,
                                               String contentId,
                                               int type,
                                               String comment,
                                               int isVerif
        );

        public abstract void addReadCountRequest(Map<String, String> params,
                                                 String contentId);
    }
}
