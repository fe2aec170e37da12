/*
 * Declares a contract that fetches one news detail by id. The presenter request takes only newsId,
 * the model emits a NewsDetail, and the view receives it in returnOneNewsData. Unlike most
 * contracts here, no params map is passed.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import rx.Observable;

import calberia.zhtv.ui.main.model.NewsDetail;

/**
 * 新闻详情，客户端新闻、视频、民生
 * 专题详情
 */
public interface NewsDetailContract {
    interface Model extends BaseModel {

        Observable<NewsDetail> getOneNewsData(String newsId);
    }

    interface View extends BaseView {

        void returnOneNewsData(NewsDetail newsDetail);
    }

    abstract static class Presenter extends BasePresenter<NewsDetailContract.View, NewsDetailContract.Model> {

        public abstract void getOneNewsDataRequest(String newsId);
    }
}
