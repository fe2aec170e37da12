/*
 * Wraps four subscription-related API calls. Each method asks the client from MApi.getDefault(1)
 * for a response, maps it to the value the caller needs, and composes the io_main transformer from
 * RxSchedulers before returning the Observable. The two list calls unwrap the list inside the
 * response bean, and the add and remove calls reduce the response to its status as a string. The
 * class holds no fields, so the calls share no state and need no set order.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SubsMoreContract;

public class SubsMoreModel implements SubsMoreContract.Model {
    @Override
    public Observable<List<SubsMoreTitlesBean.ListBean>> getSubsMoreTitlesData(Map<String, String> params) {
        return MApi.getDefault(1).getSubsMoreTitles(params)
                .map(new Func1<SubsMoreTitlesBean, List<SubsMoreTitlesBean.ListBean>>() {
                    @Override
                    public List<SubsMoreTitlesBean.ListBean> call(SubsMoreTitlesBean subsMoreTitlesBean) {
                        // Only the list goes on to the caller; any other fields of the response
                        // bean are dropped here.
                        return subsMoreTitlesBean.getList();
                    }
                }).compose(RxSchedulers.<List<SubsMoreTitlesBean.ListBean>>io_main());
    }

    @Override
    public Observable<String> addSubscibe(Map<String, String> params, String channelId, String userId, String appid) {
        return MApi.getDefault(1).addSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, String>() {
                    @Override
                    public String call(SubsCountBean subsCountBean) {
                        // Concatenating with an empty string gives the status's string form, so a
                        // status of 1 reaches the caller as "1".
                        return subsCountBean.getStatus() + "";
                    }
                }).compose(RxSchedulers.<String>io_main());
    }

    /**
     * Mirrors addSubscibe but calls delSubs, with the same arguments and the same status-to-string
     * mapping, so callers tell outcomes apart only by that string.
     */
    @Override
    public Observable<String> delSubscibe(Map<String, String> params, String channelId, String userId, String appid) {
        return MApi.getDefault(1).delSubs(params, channelId, userId, appid)
                .map(new Func1<SubsCountBean, String>() {
                    @Override
                    public String call(SubsCountBean subsCountBean) {
                        return subsCountBean.getStatus() + "";
                    }
                }).compose(RxSchedulers.<String>io_main());
    }

    /**
     * keyword, classify, appid and userId pass straight to getSubsMoreList in the same order, and
     * the emitted value is the response's list.
     */
    @Override
    public Observable<List<SubsMoreListBean.ListBean>> getSubsMoreListData(Map<String, String> params, String keyword, String classify, String appid, String userId) {
        return MApi.getDefault(1).getSubsMoreList(params, keyword, classify, appid, userId)
                .map(new Func1<SubsMoreListBean, List<SubsMoreListBean.ListBean>>() {
                    @Override
                    public List<SubsMoreListBean.ListBean> call(SubsMoreListBean subsMoreListBean) {
                        return subsMoreListBean.getList();
                    }
                }).compose(RxSchedulers.<List<SubsMoreListBean.ListBean>>io_main());
    }
}
