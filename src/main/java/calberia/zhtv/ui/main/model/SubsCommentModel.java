/*
 * Fetches a comment list for subscriptions and emits just the list inside SubsCommentBean.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SubsCommentContract;

public class SubsCommentModel implements SubsCommentContract.Model {

    /**
     * Everything the request needs must already be in params, because no other argument is sent.
     */
    @Override
    public Observable<List<SubsCommentBean.ListBean>> getSubsCommentData(Map<String, String> params) {

        return MApi.getDefault(1).getSubsComment(params)
                .map(new Func1<SubsCommentBean, List<SubsCommentBean.ListBean>>() {
                    @Override
                    public List<SubsCommentBean.ListBean> call(SubsCommentBean subsCommentBean) {
                        return subsCommentBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
