/*
 * Implements the live detail model by issuing each server call through MApi.getDefault(1) and
 * handing back the resulting Observable. Each method passes its arguments straight to the matching
 * API method, applies a map step, then composes RxSchedulers.io_main, so presenters receive
 * streams that already carry the shared scheduling. Only getLiveListData changes the emitted
 * value, by unwrapping the bean to its list. Every other map returns its input unchanged. The
 * class has no fields, so nothing is kept between calls.
 */
package calberia.zhtv.ui.main.live.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.live.contract.LiveDetailContract;
import calberia.zhtv.ui.main.model.LiveDetailBean;
import calberia.zhtv.ui.main.model.LiveListBean;
import calberia.zhtv.ui.main.model.OnlinecountBean;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.user.model.UserResultBean;

public class LiveDetailModel implements LiveDetailContract.Model {

    @Override
    public Observable<LiveDetailBean> getLiveDetailData(Map<String, String> params, String contentId, String userId, String appid) {
        return MApi.getDefault(1).getLiveDetail(params, contentId,userId,appid)
                .map(new Func1<LiveDetailBean, LiveDetailBean>() {
                    @Override
                    public LiveDetailBean call(LiveDetailBean liveDetailBean) {
                        return liveDetailBean;
                    }
                })
                .compose(RxSchedulers.<LiveDetailBean>io_main());
    }

    @Override
    public Observable<OnlinecountBean> getOnLineCountData(Map<String, String> params, String contentId) {
        // The count query and the add-count call both yield OnlinecountBean, so their results
        // share one type.
        return MApi.getDefault(1).getLiveOnLineCount(params, contentId)
                .map(new Func1<OnlinecountBean, OnlinecountBean>() {
                    @Override
                    public OnlinecountBean call(OnlinecountBean onlinecountBean) {
                        return onlinecountBean;
                    }
                })
                .compose(RxSchedulers.<OnlinecountBean>io_main());
    }

    @Override
    public Observable<OnlinecountBean> addOnlineCountData(Map<String, String> params, String contentId, String deviceId) {
        // deviceId is sent to addLiveOnLineCount together with contentId, while getOnLineCountData
        // sends only contentId.
        return MApi.getDefault(1).addLiveOnLineCount(params, contentId,deviceId)
                .map(new Func1<OnlinecountBean, OnlinecountBean>() {
                    @Override
                    public OnlinecountBean call(OnlinecountBean onlinecountBean) {
                        return onlinecountBean;
                    }
                })
                .compose(RxSchedulers.<OnlinecountBean>io_main());
    }

    @Override
    public Observable<OnlinecountBean> subsLiveData(Map<String, String> params, int type, String sceneId, String userId, String deviceId) {
        return MApi.getDefault(1).subsLiveOrCancel(params, type,sceneId,userId,deviceId)
                .map(new Func1<OnlinecountBean, OnlinecountBean>() {
                    @Override
                    public OnlinecountBean call(OnlinecountBean onlinecountBean) {
                        return onlinecountBean;
                    }
                })
                .compose(RxSchedulers.<OnlinecountBean>io_main());
    }

    @Override
    public Observable<List<LiveListBean.ListBean>> getLiveListData(Map<String, String> params, String sceneId) {
        return MApi.getDefault(1).getMultLiveList(params, sceneId)
                .map(new Func1<LiveListBean, List<LiveListBean.ListBean>>() {
                    @Override
                    public List<LiveListBean.ListBean> call(LiveListBean liveListBean) {
                        // Emits only the bean's list and drops its other fields. Whatever getList
                        // returns, including null, is what the subscriber sees.
                        return liveListBean.getList();
                    }
                })
                .compose(RxSchedulers.<List<LiveListBean.ListBean>>io_main());
    }

    @Override
    public Observable<UserResultBean> addStoreData(Map<String, String> params, String userId, String appid, int type, String contentId) {
        // type travels as an int beside the String ids, in the order userId, appid, type,
        // contentId.
        return MApi.getDefault(1).addStore(params, userId,appid,type,contentId)
                .map(new Func1<UserResultBean, UserResultBean>(){
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<UserResultBean> delStoreData(Map<String, String> params, String userId, String appid, String contentIds) {
        // Removal sends the ids as one contentIds String, with no type value.
        return MApi.getDefault(1).delStore(params, userId,appid,contentIds)
                .map(new Func1<UserResultBean, UserResultBean>(){
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<UserResultBean>io_main());
    }

    @Override
    public Observable<ReadCountBean> addReadCountData(Map<String, String> params, String contentId) {
        // Applies the same identity map and scheduling as the other calls, here to ReadCountBean.
        return MApi.getDefault(1).addReadCount(params, contentId)
                .map(new Func1<ReadCountBean, ReadCountBean>() {
                    @Override
                    public ReadCountBean call(ReadCountBean readCountBean) {
                        return readCountBean;
                    }
                })
                .compose(RxSchedulers.<ReadCountBean>io_main());
    }
}
