/*
 * Fetches a list of video channel entries for a given int type from the client returned by
 * MApi.getDefault(1). It unwraps the list from the response bean and applies the io_main
 * transformer before handing the Observable back.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.VideoChannelContract;

public class VideoChannelModel implements VideoChannelContract.Model {
    @Override
    public Observable<List<VideoFirstBean.ListBean>> getVideolChannelData(Map<String, String> params,int type) {
        // type is forwarded as an int with no range check.
        return MApi.getDefault(1).getVideoChannelList(params,type)
                .map(new Func1<VideoFirstBean, List<VideoFirstBean.ListBean>>() {
                    @Override
                    public List<VideoFirstBean.ListBean> call(VideoFirstBean videoFirstBean) {
                        // The caller receives the bean's list unchanged, and everything else in
                        // the response is dropped.
                        return videoFirstBean.getList();
                    }
                }).compose(RxSchedulers.<List<VideoFirstBean.ListBean>>io_main());
    }
}
