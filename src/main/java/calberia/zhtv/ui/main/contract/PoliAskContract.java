/*
 * Declares the contract for submitting a poli entry. The model fetches a list of org entries and
 * saves a form of eight String fields. The view gets the org list through returnOrgListData and
 * the save outcome through returnSaveInfoData.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.main.model.PoliOrgListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public interface PoliAskContract {
    interface Model extends BaseModel {
        /**
         * The org list is requested with the params map alone, with no paging or id arguments, so
         * any filter has to travel inside that map.
         */
        Observable<List<PoliOrgListBean.ListBean>> getOrgListData(Map<String, String> params);

        /**
         * All eight fields after params are Strings, so a swapped pair still compiles. Keep the
         * order id, orgCode, title, content, phone, area, orgName, userId.
         */
        Observable<UserResultBean> savePoliInfoData(Map<String, String> params,
                                                    String id,
                                                    String orgCode,
                                                    String title,
                                                    String content,
                                                    String phone,
                                                    String area,
                                                    String orgName,
                                                    String userId);
    }

    interface View extends BaseView {
        void returnOrgListData(List<PoliOrgListBean.ListBean> list);

        /**
         * Receives the UserResultBean emitted by savePoliInfoData.
         */
        void returnSaveInfoData(UserResultBean userResultBean);
    }

    abstract static class Presenter extends BasePresenter<PoliAskContract.View, PoliAskContract.Model> {

        public abstract void getOrgListRequest(Map<String, String> params);

        /**
         * Mirrors savePoliInfoData field for field. Every field is a String, so reordering them
         * here would still compile and send values under the wrong names.
         */
        public abstract void savePoliInfoDRequest(Map<String, String> params,
                                                  String id,
                                                  String orgCode,
                                                  String title,
                                                  String content,
                                                  String phone,
                                                  String area,
                                                  String orgName,
                                                  String userId);
    }

}
