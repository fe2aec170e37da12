/*
 * Fetches one page of scene entries through mModel and passes the unwrapped list of
 * LiveOnlineBean.ListBean to mView.returnSceneListData. The subscription is added to mRxManage,
 * the set the base presenter holds.
 */
package calberia.zhtv.ui.main.live.presenter;

import com.pdmi.common.baserx.RxSubscriber;

import java.util.List;
import java.util.Map;

import calberia.zhtv.ui.main.live.contract.SceneListContract;
import calberia.zhtv.ui.main.model.LiveOnlineBean;

public class SceneListPresenter extends SceneListContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * pageSize and pageNo go to the model unchanged; moving to the next page is up to the caller.
     */
    @Override
    public void getSceneListDataRequest(Map<String, String> params, String sceneId, int pageSize, int pageNo) {
        // Each call issues a fresh request and results for separate pages arrive independently, so
        // the view has to append or replace them itself.
        mRxManage.add(mModel.getSceneListData(params, sceneId, pageSize, pageNo).subscribe(new RxSubscriber<List<LiveOnlineBean.ListBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(List<LiveOnlineBean.ListBean> list) {
                mView.returnSceneListData(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

}
