/*
 * Lists the user's messages a page at a time and marks a single message as read. The list call
 * emits only getList() from the MyMsgListBean response, while the read call returns its
 * UserResultBean unchanged. Both go through MApi.getDefault(1) and RxSchedulers.io_main(). Nothing
 * here updates an already loaded list after doMsgReadData.
 */
package calberia.zhtv.ui.user.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.user.contract.MyMsgContract;

public class MyMsgModel implements MyMsgContract.Model {

    @Override
    public Observable<List<MyMsgListBean.ListBean>> getMyMsgListData(Map<String, String> params, String userId,
                                                                     int pageSize, int pageNum) {
        return MApi.getDefault(1)
                .getMyMsgList(params, userId, pageSize, pageNum)
                .map(new Func1<MyMsgListBean, List<MyMsgListBean.ListBean>>() {
                    @Override
                    public List<MyMsgListBean.ListBean> call(MyMsgListBean data) {
                        // A null response makes this call throw, and RxJava sends that exception
                        // to onError.
                        return data.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserResultBean> doMsgReadData(Map<String, String> params, String msgId) {
        return MApi.getDefault(1)
                .doMsgRead(params, msgId)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
