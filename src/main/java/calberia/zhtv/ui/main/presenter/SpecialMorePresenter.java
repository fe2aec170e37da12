package calberia.zhtv.ui.main.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.contract.SpecialMoreContract;
import calberia.zhtv.ui.main.model.SpecialMoreBean;

/**
 * Pages through items for one groupId. The presenter keeps no page counter, so each call must carry
 * the page it wants. Results go to returnSpecialListData.
 */
public class SpecialMorePresenter extends SpecialMoreContract.Presenter {
    @Override
    public void getSpecialMoreListRequest(Map<String, String> params, String groupId, int pageSize, int pageNum) {
        mRxManage.add(mModel.getSpecialMoreListData(params, groupId, pageSize, pageNum).subscribe(new RxSubscriber<List<SpecialMoreBean.ListBean>>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<SpecialMoreBean.ListBean> specialMore) {
                mView.returnSpecialListData(specialMore);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

}
