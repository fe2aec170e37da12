package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VODDetailContract;

public class VODDetailModel implements VODDetailContract.Model {
    @Override
    public Observable<VODListBean.ListBean> getVODDetailData(Map<String, String> headers, String sectionid, String page) {
        // The API already emits a single ListBean. This map passes it through unchanged, so the
        // subscriber gets the same instance.
        return MApi.getDefault(1).getVODDetail(headers, sectionid, page)
                .map(new Func1<VODListBean.ListBean, VODListBean.ListBean>() {
                    @Override
                    public VODListBean.ListBean call(VODListBean.ListBean listBean) {
                        return listBean;
                    }
                }).compose(RxSchedulers.<VODListBean.ListBean>io_main());
    }

    @Override
    public Observable<VODListBean.ListBean> getAudioVODDetailData(Map<String, String> headers, String id) {
        // The same pass-through as getVODDetailData, keyed by one id instead of sectionid and
        // page.
        return MApi.getDefault(1).getAudioVODDetail(headers, id)
                .map(new Func1<VODListBean.ListBean, VODListBean.ListBean>() {
                    @Override
                    public VODListBean.ListBean call(VODListBean.ListBean listBean) {
                        return listBean;
                    }
                }).compose(RxSchedulers.<VODListBean.ListBean>io_main());
    }
}
