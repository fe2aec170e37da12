/*
 * Declares the roles for a video detail screen. It loads a paged list of related videos and the
 * article detail, posts comments, records a read, and adds or removes stored items. The comment
 * and store actions emit UserResultBean. The View tells them apart only by callback:
 * returnCommentResult for comments and returnHandleData for store changes. The read count request
 * has a Model method but no View callback.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.main.model.VideoDetailListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface VideoDetailContract {

    interface Model extends BaseModel {


        /**
         * Takes pageSize before pageNum, the reverse of the VOD and subscription list contracts.
         */
        Observable<List<VideoDetailListBean.ListBean>> getVideoListData(Map<String, String> params, String contentId, int pageSize, int pageNum);

        /**
         * The order here is userId, appid, contentId. addCommentData takes userId then contentId,
         * with no appid.
         */
        Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> params, String userId, String appid, String contentId);


        /**
         * Sends type and isVerif along with the comment text. The UserResultBean it emits
         * matches returnCommentResult.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif);


        /**
         * This view has no callback that takes a ReadCountBean.
         */
        Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId);

        /**
         * Adding takes a type and one contentId, while removal takes contentIds instead. Both emit
         * UserResultBean, the type returnHandleData receives.
         */
        Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId);

        Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds);


    }

    interface View extends BaseView {

        /**
         * Receives the related-video list from getVideoListData, keyed by the contentId passed in.
         */
        void returnVideoListData(List<VideoDetailListBean.ListBean> contentDataBeans);

        void returnArticleDetailData(ArticleDetailBean articleDetailBean);

        /**
         * Receives results for both addStoreData and delStoreData, so it cannot tell which of the
         * two ran.
         */
        void returnHandleData(UserResultBean userResultBean);

        void returnCommentResult(UserResultBean userResultBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {


        /**
         * Mirrors getVideoListData, with pageSize before pageNum.
         */
        public abstract void getVideoListDataRequest(Map<String, String> params, String contentId, int pageSize, int pageNum);

        public abstract void getArticleDetailRequest(Map<String, String> params, String userId, String appid, String contentId);

        public abstract void addCommentRequest(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif);

        /**
         * Its ReadCountBean result has no View method here. WebHandleContract does define
         * returnReadCountData.
         */
        public abstract void addReadCountRequest(Map<String, String> params, String contentId);

        public abstract void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId);

        /**
         * Takes contentIds rather than a type and one contentId, matching delStoreData.
         */
        public abstract void  delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds);

    }
}
