package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.NewsListContract;

/**
 * Model behind the news list screen. Each method unwraps one server response into the part the
 * presenter uses. The shared scheduler transformer is composed last, so it covers the whole chain,
 * including the map step.
 */
public class NewsListModel implements NewsListContract.Model {
    @Override
    public Observable<List<NewsListBean.ListBean>> getNewsListData(Map<String, String> params, String channelId, String liststart, int pageNum, int pageSize) {
        return MApi.getDefault(1).getNewsListData(params, channelId, liststart, pageNum, pageSize)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<List<NewsListBean.ListBean>> getSearchNewsListData(Map<String, String> params, String words, String liststart, int pageNum, int pageSize) {
        return MApi.getDefault(1).getSearchNewsListData(params, words, liststart, pageNum, pageSize)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<NewsListBean.ListBean>> getRecommendListData(Map<String, String> params, String channelId, String liststart, int pageNum, int pageSize) {
        return MApi.getDefault(1).getNewsListData(params, channelId, liststart, pageNum, pageSize)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<NewsListBean.ListBean>> getBannerData(Map<String, String> params, String adKey) {
        return MApi.getDefault(1).getBannerData(params,adKey)
                .map(new Func1<NewsListBean, List<NewsListBean.ListBean>>() {
                    @Override
                    public List<NewsListBean.ListBean> call(NewsListBean listBean) {
                        return listBean.getList();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PidResultBean.ChannelBean> lodePid(Map<String, String> params, String pid) {
        return MApi.getDefault(1).getPId(params,pid)
                .map(new Func1<PidResultBean, PidResultBean.ChannelBean>() {
                    @Override
                    public PidResultBean.ChannelBean call(PidResultBean pidResultBean) {
                        return pidResultBean.getChannel();
                    }
                })

                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<NewsListAttiBean.ResultBean>> getListAttiData(Map<String, String> params, String specialId) {
        return MApi.getDefault(1).getNewsListAttiData(params,specialId)
                .map(new Func1<NewsListAttiBean, List<NewsListAttiBean.ResultBean>>() {
                    @Override
                    public List<NewsListAttiBean.ResultBean> call(NewsListAttiBean newsListAttiBean) {
                        return newsListAttiBean.getResult();
                    }
                })

                .compose(RxSchedulers.io_main());
    }
}
