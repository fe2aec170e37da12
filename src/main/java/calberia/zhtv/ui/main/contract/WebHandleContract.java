package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * Contract for web article pages. It repeats VideoDetailContract's article, comment, read-count
 * and store calls, but has no video list.
 */
public interface WebHandleContract {

    interface Model extends BaseModel {

        Observable<ArticleDetailBean> getArticleDetailData(Map<String, String> baseParamMap, String tableId, String cid, String userId);


        Observable<UserResultBean> addCommentData(Map<String, String> baseParamMap, String tableId, String articleId, int pageIndex, String content, int pageSize);


        Observable<ReadCountBean> addReadCountData(Map<String, String> baseParamMap, String cids);

        Observable<UserResultBean> addStoreData(Map<String, String> baseParamMap, String cid, String userId, int um_type, String rand_str);

        Observable<UserResultBean> delStoreData(Map<String, String> baseParamMap, String cid, String userId, String rands);


    }

    interface View extends BaseView {

        void returnArticleDetailData(ArticleDetailBean articleDetailBean);

        void returnHandleData(UserResultBean userResultBean);

        void returnCommentResult(UserResultBean userResultBean);

        /**
         * Unlike VideoDetailContract, this view has a callback for the ReadCountBean that
         * addReadCountData emits.
         */
        void returnReadCountData(ReadCountBean readCountBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getArticleDetailRequest(Map<String, String> baseParamMap, String tableId, String cid, String userId);

        public abstract void addCommentRequest(Map<String, String> baseParamMap, String tableId, String articleId, int pageIndex, String content, int pageSize);

        public abstract void addReadCountRequest(Map<String, String> baseParamMap, String cids);

        /**
         * Adding takes um_type and rand_str, while removal takes rands instead. Both emit
         * UserResultBean, the type returnHandleData receives.
         */
        public abstract void addStoreRequest(Map<String, String> baseParamMap, String cid, String userId, int um_type, String rand_str);

        public abstract void  delStoreRequest(Map<String, String> baseParamMap, String cid, String userId, String rands);

    }
}
