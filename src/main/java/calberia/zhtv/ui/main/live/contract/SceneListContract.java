/*
 * Declares the model, view and presenter roles for loading one page of scenes for a scene id. The
 * Model's Observable emits the list itself, and the View receives it through returnSceneListData.
 */
package calberia.zhtv.ui.main.live.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.LiveOnlineBean;

/**
 * Contract for the paged scene list. pageSize and pageNo are passed to the API as given.
 */
public interface SceneListContract {
    interface Model extends BaseModel {
        Observable<List<LiveOnlineBean.ListBean>> getSceneListData(Map<String, String> params, String sceneId, int pageSize,int pageNo);
    }

    interface View extends BaseView {
        void returnSceneListData(List<LiveOnlineBean.ListBean> listBeanList);
    }

    abstract class Presenter extends BasePresenter<SceneListContract.View, SceneListContract.Model> {

        /**
         * Mirrors the Model call's parameters one for one.
         */
        public abstract void getSceneListDataRequest(Map<String, String> params, String sceneId, int pageSize,int pageNo);
    }
}
