/*
 * Declares a one-request contract: the presenter asks for a page by groupId, the model emits
 * SpecialMoreBean items, and the view receives them in returnSpecialListData.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.SpecialMoreBean;

/**
 * Paged list of more topics for a group, by page size and page number.
 */
public interface SpecialMoreContract {
    interface Model extends BaseModel {
        /**
         * pageSize and pageNum are both ints, so swapped values compile and request the wrong
         * page.
         */
        Observable<List<SpecialMoreBean.ListBean>> getSpecialMoreListData(Map<String, String> params,
                                                                          String groupId,
                                                                          int pageSize,
                                                                          int pageNum);

    }

    interface View extends BaseView {

        /**
         * Has the same name as returnSpecialListData in SpecialListContract.View, but takes a list
         * of SpecialMoreBean items instead of a SpecialListBean.
         */
        void returnSpecialListData(List<SpecialMoreBean.ListBean> list);
    }

    abstract static class Presenter extends BasePresenter<SpecialMoreContract.View, SpecialMoreContract.Model> {

        /**
         * Arguments keep the model order: groupId, pageSize, pageNum.
         */
        public abstract void getSpecialMoreListRequest(Map<String, String> params,
                                                       String groupId,
                                                       int pageSize,
                                                       int pageNum);
    }
}
