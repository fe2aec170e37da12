/*
 * Builds the Observable for a page of chat history. It requests the chat list through MApi, logs
 * the response as JSON, unwraps it to its inner list and applies the shared io_main transformer
 * before returning it.
 */
package calberia.zhtv.ui.main.model;

import com.google.gson.Gson;
import com.pdmi.common.baserx.RxSchedulers;
import com.pdmi.common.commonutils.LogUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.ChatListContract;

/**
 * app互动留言
 */
public class ChatListModel implements ChatListContract.Model {

    @Override
    public Observable<List<ChatMessageListBean.ListBean>> getChatListData(Map<String, String> params, String objId, String pattern, String endTime, int pageSize, int pageNum) {
        return MApi.getDefault(1).getChatList(params, objId,pattern,endTime)
                .map(new Func1<ChatMessageListBean, List<ChatMessageListBean.ListBean>>() {
                    @Override
                    public List<ChatMessageListBean.ListBean> call(ChatMessageListBean mListBean) {
                        // Serialises the whole response with a new Gson instance on each emission,
                        // only to write the log line.
                        LogUtils.loge("历史消息"+new Gson().toJson(mListBean));
                        // Callers receive only the list; every other field of the response bean is
                        // dropped.
                        return mListBean.getList();
                    }
                }).compose(RxSchedulers.<List<ChatMessageListBean.ListBean>>io_main());
    }
}
