/*
 * Fetches the organisation list and saves one entry built from the caller's fields, using
 * MApi.getDefault(1). Each chain ends with RxSchedulers.io_main(), and the class keeps no state
 * between the two calls.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.PoliAskContract;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PoliAskModel implements PoliAskContract.Model {

    /**
     * Only params are sent. The emitted value is the list inside PoliOrgListBean, not the bean.
     */
    @Override
    public Observable<List<PoliOrgListBean.ListBean>> getOrgListData(Map<String, String> params) {
        return MApi.getDefault(1).getPoliOrgList(params)
                .map(new Func1<PoliOrgListBean, List<PoliOrgListBean.ListBean>>() {
                    @Override
                    public List<PoliOrgListBean.ListBean> call(PoliOrgListBean bean) {
                        return bean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * All nine fields are Strings and are forwarded in exactly this order. Swapping two of them,
     * for example orgCode and orgName, still compiles but sends the wrong values.
     */
    @Override
    public Observable<UserResultBean> savePoliInfoData(Map<String, String> params, String id, String orgCode, String title, String content, String phone, String area, String orgName, String userId) {
        return MApi.getDefault(1).savePoliInfo(params, id, orgCode, title, content, phone, area, orgName, userId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean resultBean) {
                        return resultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
