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

/**
 * Model for subscriptions: list, add and remove. Add and remove emit only the status, as text.
 */
public class MySubsModel implements MySubsContract.Model {

    /**
     * type is forwarded as a String. Pagination follows pageIndex, then pageSize.
     */
    @Override
    public Observable<List<SubsMoreListBean.ListBean>> getMySubsListData(Map<String, String> headers, String userId,
                                                                         String type, int pageIndex, int pageSize) {
        return MApi.getDefault(1)
                .getMySubsList(headers, userId, type, pageIndex, pageSize)
                .map(new Func1<SubsMoreListBean, List<SubsMoreListBean.ListBean>>() {
                    @Override
                    public List<SubsMoreListBean.ListBean> call(SubsMoreListBean data) {
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> addSubscibe(Map<String, String> headers,
                                                      String userId, String infoId, String type) {
        return MApi.getDefault(1)
                .addSubs(headers, userId, infoId, type)
                .map(new Func1<SubsCountBean, String>() {
                    // Concatenation turns the status into text, so a status of 1 becomes "1". A
                    // null reference would become "null" rather than fail.
                    @Override
                    public String call(SubsCountBean data) {
                        return data.getStatus()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> delSubscibe(Map<String, String> headers,
                                                      String userId, String infoId, String type) {
        return MApi.getDefault(1)
                .delSubs(headers, userId, infoId, type)
                .map(new Func1<SubsCountBean, String>() {
                    // Same conversion as addSubscibe, so callers compare strings, not numbers.
                    @Override
                    public String call(SubsCountBean data) {
                        return data.getStatus()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
