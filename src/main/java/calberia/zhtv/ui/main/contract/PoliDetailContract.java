/*
 * Declares the contract for a poli detail screen. It loads the detail by id, adds a read count,
 * fetches a comment count, posts a comment and fetches share data; the calls other than the detail
 * are keyed by politicsId. Three model calls emit a UserResultBean, so the view tells their
 * results apart by callback: returnReadCountData, returnCommentCountData and returnCommentResult.
 * The detail and share calls have their own bean types.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.ui.main.model.PoliShareBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface PoliDetailContract {
    interface Model extends BaseModel {
        Observable<PoliDetailBean> getPoliDetailData(Map<String, String> params,
                                                     String id);

        /**
         * A read count here emits a UserResultBean, whereas addReadCountData in
         * PhotoDetailContract emits a ReadCountBean.
         */
        Observable<UserResultBean> addReadCountData(Map<String, String> params,
                                                    String politicsId);

        Observable<UserResultBean> getCommentCountData(Map<String, String> params,
                                                       String politicsId);

        /**
         * Takes the same order as addPoliCommentData in CommentListContract.Model: politicsId,
         * then txt, then userId. All three are Strings, so swapped arguments still compile.
         */
        Observable<UserResultBean> addPoliCommentData(Map<String, String> params,
                                                      String politicsId,
                                                      String txt,
                                                      String userId);

        Observable<PoliShareBean> getPoliShareData(Map<String, String> params,
                                                   String politicsId);
    }

    interface View extends BaseView {
        void returnPoliDetailData(PoliDetailBean poliDetailBean);

        void returnReadCountData(UserResultBean newsNanageBean);

        void returnCommentCountData(UserResultBean newsNanageBean);

        void returnCommentResult(UserResultBean newsNanageBean);

        /**
         * The only callback given a PoliShareBean, the type getPoliShareData emits.
         */
        void returnshareResult(PoliShareBean shareResultBean);
    }

    /**
     * The five requests take the same arguments as their model calls, in the same order.
     */
    abstract static class Presenter extends BasePresenter<PoliDetailContract.View, PoliDetailContract.Model> {

        public abstract void getPoliDetailRequest(Map<String, String> params,
                                                  String id);

        public abstract void addReadCountRequest(Map<String, String> params,
                                                 String politicsId);

        public abstract void getCommentCountRequest(Map<String, String> params,
                                                    String politicsId);

        public abstract void addPoliCommentRequest(Map<String, String> params,
                                                   String politicsId,
                                                   String txt,
                                                   String userId);

        public abstract void getPoliShareRequest(Map<String, String> params,
                                                 String politicsId);
    }
}
