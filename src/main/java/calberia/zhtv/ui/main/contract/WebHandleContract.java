/*
 * Declares the roles for acting on web-shown article content: load detail, comment, record a read,
 * and add or remove stored items. Its Model matches VideoDetailContract's article, comment, read
 * count and store methods, with no related-video list. Its View adds returnReadCountData, so here
 * the read count result reaches the View. Comment and store actions emit UserResultBean and are
 * told apart by callback, returnCommentResult or returnHandleData.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface WebHandleContract {

    interface Model extends BaseModel {

        /**
         * Argument order is userId, appid, contentId, as in VideoDetailContract.
         */
        Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> params, String userId, String appid, String contentId);


        /**
         * Carries type and isVerif as ints next to the comment text. Its UserResultBean goes to
         * returnCommentResult.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif);


        Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId);

        Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId);

        /**
         * Takes contentIds rather than a type and one contentId. Its result goes to
         * returnHandleData, as for addStoreData.
         */
        Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds);


    }

    interface View extends BaseView {

        void returnArticleDetailData(ArticleDetailBean articleDetailBean);

        void returnHandleData(UserResultBean userResultBean);

        void returnCommentResult(UserResultBean userResultBean);

        /**
         * Receives the ReadCountBean from addReadCountData.
         */
        void returnReadCountData(ReadCountBean readCountBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getArticleDetailRequest(Map<String, String> params, String userId, String appid, String contentId);

        /**
         * Mirrors addCommentData argument for argument.
         */
        public abstract void addCommentRequest(Map<String, String> params, String userId, String contentId, int type, String comment, int isVerif);

        public abstract void addReadCountRequest(Map<String, String> params, String contentId);

        /**
         * Adding takes a type and one contentId, while removal takes contentIds instead. Both emit
         * UserResultBean, the type returnHandleData receives.
         */
        public abstract void addStoreRequest(Map<String, String> params, String userId, String appid, int type, String contentId);

        /**
         * Mirrors delStoreData, taking contentIds.
         */
        public abstract void  delStoreRequest(Map<String, String> params, String userId, String appid, String contentIds);

    }
}
