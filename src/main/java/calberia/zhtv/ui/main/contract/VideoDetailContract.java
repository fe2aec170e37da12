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

/**
 * Contract for the video detail screen: related videos, article detail, comments, read counts and
 * store add/remove.
 */
public interface VideoDetailContract {

    interface Model extends BaseModel {


        Observable<List<VideoDetailListBean.ListBean>> getVideoListData(Map<String, String> baseParamMap, String userId, int page, int pageSize);

        Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> baseParamMap, String tableId, String cid, String userId);


        /**
         * Sends pageIndex and pageSize along with the comment text. The UserResultBean it emits
         * matches returnCommentResult.
         */
        Observable<UserResultBean> addCommentData(Map<String, String> baseParamMap, String tableId, String articleId, int pageIndex, String content, int pageSize);


        /**
         * All ids travel in the single cids String. This view has no callback that takes a
         * ReadCountBean.
         */
        Observable<ReadCountBean> addReadCountData(Map<String, String> baseParamMap, String cids);

        /**
         * Adding takes um_type and rand_str, while removal takes rands instead. Both emit
         * UserResultBean, the type returnHandleData receives.
         */
        Observable<UserResultBean> addStoreData(Map<String, String> baseParamMap, String cid, String userId, int um_type, String rand_str);

        Observable<UserResultBean> delStoreData(Map<String, String> baseParamMap, String cid, String userId, String rands);


    }

    interface View extends BaseView {

        void returnVideoListData(List<VideoDetailListBean.ListBean> contentDataBeans);

        void returnArticleDetailData(ArticleDetailBean articleDetailBean);

        void returnHandleData(UserResultBean userResultBean);

        void returnCommentResult(UserResultBean userResultBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {


        /**
         * The second argument is named tableId here but userId on the model call.
         */
        public abstract void getVideoListDataRequest(Map<String, String> baseParamMap, String tableId, int page, int pageSize);

        public abstract void getArticleDetailRequest(Map<String, String> baseParamMap, String tableId, String cid, String userId);

        public abstract void addCommentRequest(Map<String, String> baseParamMap, String tableId, String articleId, int pageIndex, String content, int pageSize);

        public abstract void addReadCountRequest(Map<String, String> baseParamMap, String cids);

        public abstract void addStoreRequest(Map<String, String> baseParamMap, String cid, String userId, int um_type, String rand_str);

        public abstract void  delStoreRequest(Map<String, String> baseParamMap, String cid, String userId, String rands);

    }
}
