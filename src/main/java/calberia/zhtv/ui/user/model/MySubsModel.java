/*
 * Lists a user's subscriptions and adds or removes a subscription to a channel. The list call
 * emits only getList() from the response, while addSubscibe and delSubscibe reduce their
 * SubsCountBean to its status as text. All three methods call MApi.getDefault(1) and compose
 * RxSchedulers.io_main(), and they share no state.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.model.SubsCountBean;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.user.contract.MySubsContract;

public class MySubsModel implements MySubsContract.Model {

    /**
     * appid is forwarded as a String. Pagination follows pageNum, then pageSize.
     */
    @Override
    public Observable<List<SubsMoreListBean.ListBean>> getMySubsListData(Map<String, String> params, String userId,
                                                                         String appid, int pageNum, int pageSize) {
        return MApi.getDefault(1)
                .getMySubsList(params, userId, appid, pageNum, pageSize)
                .map(new Func1<SubsMoreListBean, List<SubsMoreListBean.ListBean>>() {
                    @Override
                    public List<SubsMoreListBean.ListBean> call(SubsMoreListBean data) {
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * channelId comes first, then userId and appid, unlike the list call, which starts with
     * userId.
     */
    @Override
    public Observable<String> addSubscibe(Map<String, String> params,
                                                      String channelId, String userId, String appid) {
        return MApi.getDefault(1)
                .addSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, String>() {
                    @Override
                    public String call(SubsCountBean data) {
                        // String concatenation gives the status's text form, so a status of 1 is
                        // emitted as "1"; if getStatus returns a null reference, the text "null"
                        // is emitted.
                        return data.getStatus()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> delSubscibe(Map<String, String> params,
                                                      String channelId, String userId, String appid) {
        return MApi.getDefault(1)
                .delSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, String>() {
                    @Override
                    public String call(SubsCountBean data) {
                        // Same conversion as addSubscibe, so subscribers compare the status as a
                        // String, not as a number.
                        return data.getStatus()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
