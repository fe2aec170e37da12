/*
 * Loads an organisation list for the view and saves a political question's details for a user.
 * Each request is registered with mRxManage and its result goes to a view callback. A failure in
 * either request does not reach the view.
 */
package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.PoliAskContract;
import calberia.zhtv.ui.main.model.PoliOrgListBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class PoliAskPresenter extends PoliAskContract.Presenter {

    @Override
    public void getOrgListRequest(Map<String, String> params) {
        mRxManage.add(mModel.getOrgListData(params).subscribe(new RxSubscriber<List<PoliOrgListBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<PoliOrgListBean.ListBean> msLst) {
                mView.returnOrgListData(msLst);
            }

            // A failed organisation load leaves the view without a call.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void savePoliInfoDRequest(Map<String, String> params, String id, String orgCode, String title, String content, String phone, String area, String orgName, String userId) {
        // All eight detail fields are Strings passed by position, so the order here must match the
        // model's savePoliInfoData. Swapping two of them would still compile but would send the
        // wrong data.
        mRxManage.add(mModel.savePoliInfoData(params,id,orgCode,title,content,phone,area,orgName,userId).subscribe(new RxSubscriber<UserResultBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserResultBean userResultBean) {
                mView.returnSaveInfoData(userResultBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
