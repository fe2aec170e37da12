package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.MyPoliListBean;

/**
 * 政务列表 首页、我的
 */
public interface PoliListContract {
    /**
     * The home and personal poli lists share this one call, so they can differ only in the userId
     * and keyword passed.
     */
    interface Model extends BaseModel {
        Observable<List<MyPoliListBean.ListBean>> getPoliListData(Map<String, String> params,
                                                                  String userId,
                                                                  String keyword,
                                                                  int pageNum,
                                                                  int pageSize);
    }

    interface View extends BaseView {

        void returnPoliListData(List<MyPoliListBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<PoliListContract.View, PoliListContract.Model> {
        /**
         * Arguments keep the model order: userId, keyword, pageNum, pageSize.
         */
        public abstract void getPoliListRequest(Map<String, String> params,
                                                String userId,
                                                String keyword, int pageNum, int pageSize);
    }
}
