/*
 * Loads one page of scenes for a scene id through the API's getSceneList, emits just the list of
 * entries, and schedules the stream with the shared io_main transformer.
 */
package calberia.zhtv.ui.main.live.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.live.contract.SceneListContract;
import calberia.zhtv.ui.main.model.LiveOnlineBean;

public class SceneListModel implements SceneListContract.Model {
    @Override
    public Observable<List<LiveOnlineBean.ListBean>> getSceneListData(Map<String, String> params, String sceneId, int pageSize,int pageNo) {
        return MApi.getDefault(1).getSceneList(params, sceneId,pageSize,pageNo)
                .map(new Func1<LiveOnlineBean, List<LiveOnlineBean.ListBean>>() {
                    @Override
                    public List<LiveOnlineBean.ListBean> call(LiveOnlineBean liveOnlineBean) {
                        // Unwraps the bean to its list; a null list from getList is emitted as
                        // null.
                        return liveOnlineBean.getList();
                    }
                })
                .compose(RxSchedulers.<List<LiveOnlineBean.ListBean>>io_main());
    }
}
