/*
 * Loads one page of the user's comments and emits only the list inside the CommentListBean
 * response, not the whole bean, with RxSchedulers.io_main() composed at the end.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.contract.MyCommentContract;

public class MyCommentModel implements MyCommentContract.Model {
    @Override
    public Observable<List<CommentListBean.ListBean>> getMyCommentListData(Map<String, String> params,
                                                                     String userId, int pageSize, int pageNum) {
        return MApi.getDefault(1)
                .getMyCommentList(params, userId, pageSize, pageNum)
                .map(new Func1<CommentListBean,  List<CommentListBean.ListBean>>() {
                    @Override
                    public  List<CommentListBean.ListBean> call(CommentListBean data) {
                        // Only the list is kept, so other fields of the response are dropped. If
                        // data is null this call throws and RxJava routes the exception to
                        // onError, while a null list is emitted as null.
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
