/*
 * Loads pages of on-demand items, with one method per media kind, by calling the client from
 * MApi.getDefault(1) with a program id, page number and page size. Each response bean is unwrapped
 * to its list and passed through the io_main transformer, so callers get just the rows of the
 * requested page.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VODListContract;

public class VODListModel implements VODListContract.Model {
    @Override
    public Observable<List<VODListBean.ListBean>> getVODListData(Map<String, String> params, String programId, int pageNum, int pageSize) {
        // pageNum and pageSize go out exactly as given, with no range check.
        return MApi.getDefault(1).getVODlList(params,programId,pageNum,pageSize)
                .map(new Func1<VODListBean, List<VODListBean.ListBean>>() {
                    @Override
                    public List<VODListBean.ListBean> call(VODListBean vodListBean) {
                        // Only the rows go to the caller; any other fields on the bean are not
                        // passed on.
                        return vodListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VODListBean.ListBean>>io_main());
    }

    @Override
    public Observable<List<VODListBean.ListBean>> getAudioVODListData(Map<String, String> params, String programId, int pageNum, int pageSize) {
        // Same shape as getVODListData but calls getAudioVODList. Both responses share the
        // VODListBean type, so the same unwrapping serves both.
        return MApi.getDefault(1).getAudioVODList(params,programId,pageNum,pageSize)
                .map(new Func1<VODListBean, List<VODListBean.ListBean>>() {
                    @Override
                    public List<VODListBean.ListBean> call(VODListBean vodListBean) {
                        return vodListBean.getList();
                    }
                }).compose(RxSchedulers.<List<VODListBean.ListBean>>io_main());
    }
}
