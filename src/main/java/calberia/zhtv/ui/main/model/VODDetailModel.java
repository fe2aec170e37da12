/*
 * Fetches the detail of one on-demand item, in a video and an audio variant, from the client
 * returned by MApi.getDefault(1). Both methods emit the response bean itself, because their map
 * step returns its input unchanged, and then apply the io_main transformer.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VODDetailContract;

public class VODDetailModel implements VODDetailContract.Model {
    @Override
    public Observable<VODListBean.ListBean> getVODDetailData(Map<String, String> params, String programId, String msgId) {
        // The response is already a ListBean, so the map step passes it through as is and does not
        // change what the caller receives.
        return MApi.getDefault(1).getVODDetail(params, programId, msgId)
                .map(new Func1<VODListBean.ListBean, VODListBean.ListBean>() {
                    @Override
                    public VODListBean.ListBean call(VODListBean.ListBean listBean) {
                        return listBean;
                    }
                }).compose(RxSchedulers.<VODListBean.ListBean>io_main());
    }

    @Override
    public Observable<VODListBean.ListBean> getAudioVODDetailData(Map<String, String> params, String msgId) {
        // The same pass-through as getVODDetailData, keyed by msgId alone instead of programId and
        // msgId.
        return MApi.getDefault(1).getAudioVODDetail(params, msgId)
                .map(new Func1<VODListBean.ListBean, VODListBean.ListBean>() {
                    @Override
                    public VODListBean.ListBean call(VODListBean.ListBean listBean) {
                        return listBean;
                    }
                }).compose(RxSchedulers.<VODListBean.ListBean>io_main());
    }
}
