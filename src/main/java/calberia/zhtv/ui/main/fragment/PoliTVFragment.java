/*
 * Shows one paged news list whose channel depends on the POLI_TYPE argument: type 0 asks the
 * presenter for the pid of "tvpolitics", type 2 for "survey", and any other value requests
 * nothing. returnPid stores that pid as channelId and loads the first page; pull-to-refresh and
 * load-more reuse channelId, and the isRefresh, isLoadMore and mPageNo fields steer
 * returnNewsListData the same way as in the other paged lists. onPause pauses the video player the
 * shared manager reports as current, if it is playing.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pdmi.common.commonutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.LazyFragment;
import calberia.zhtv.ui.main.adapter.NewListAdapter;
import calberia.zhtv.ui.main.contract.PoliTVContract;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.PoliTVModel;
import calberia.zhtv.ui.main.presenter.PoliTVPresenter;
import calberia.zhtv.utils.NetUtils;

public class PoliTVFragment extends LazyFragment<PoliTVPresenter, PoliTVModel> implements PoliTVContract.View {

    private RecyclerView irc;
    private SmartRefreshLayout mRefreshLayout;
    private int mPageNo = 1;
    private int mPageSize = 10;
    private List<NewsListBean.ListBean> datas = new ArrayList<>();
    private boolean isRefresh = true;
    private boolean isLoadMore;
    private NewListAdapter newListAdapter;
    /**
     * POLI_TYPE from the arguments; stays 0 when no arguments were set.
     */
    private int index;
    private LinearLayout rl_state;
    private String channelId;

    @Override
    protected int getResId() {
        return R.layout.fra_video_play;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        if (getArguments() != null) {
            index = getArguments().getInt("POLI_TYPE");
        }
        LogUtils.loge("index=" + index);
        irc = (RecyclerView) rootView.findViewById(R.id.irc);
        rl_state = (LinearLayout) rootView.findViewById(R.id.rl_state);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        irc.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        datas.clear();
        // The adapter is built over datas, so its later replaceAll and addAll calls fill the list.
        newListAdapter = new NewListAdapter(getActivity(), datas, mRxManager, 0);
        irc.setAdapter(newListAdapter);
        // Only types 0 and 2 start a request; the pid chooses which channel the list shows.
        if (index == 0) {
            mPresenter.lodePidRequest(NetUtils.getparams(), "tvpolitics");
        }
        if (index == 2) {
            mPresenter.lodePidRequest(NetUtils.getparams(), "survey");
        }

        setRefreshListener();
    }

    /**
     * 刷新下拉加载
     */
    private void setRefreshListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNo = 1;
                isRefresh = true;
                isLoadMore = true;
                // Here the page size comes before the page number in the argument list.
                mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, channelId, mPageSize, mPageNo);
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, channelId, mPageSize, mPageNo);
                isRefresh = false;
                isLoadMore = true;
            }
        });
    }


    @Override
    public void returnNewsListData(List<NewsListBean.ListBean> listBeans) {
        // Ends the load-more animation whatever the request was; the refresh animation is only
        // ended in the isRefresh branch below.
        mRefreshLayout.finishLoadMore();
        // While isLoadMore is false only the first result can show rl_state; a null result leaves
        // it hidden.
        if (!isLoadMore) {// 第一次加载无数据显示 无数据布局
            if (listBeans != null && listBeans.size() == 0) {
                rl_state.setVisibility(View.VISIBLE);
            }
        }

        if (listBeans != null) {
            // Same paging as elsewhere: page 1 arrives and mPageNo becomes 2, the next load-more
            // asks for 2. An empty page still advances it.
            mPageNo++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                newListAdapter.replaceAll(listBeans);
            } else {
                if (listBeans.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    newListAdapter.addAll(listBeans);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void returnPid(String pid) {
        channelId = pid;
        LogUtils.loge("问卷id=" + pid);
        // On first load mPageNo is still 1, so this fetches the first page of the new channel.
        mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, pid, mPageSize, mPageNo);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void scrolltoTop() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a player that is currently playing, so leaving the page does not leave video
        // running.
        VideoViewManager videoViewManager = VideoViewManager.instance();
        if (videoViewManager != null) {
            IjkVideoView ijkVideoView = videoViewManager.getCurrentVideoPlayer();
            if (ijkVideoView != null && ijkVideoView.isPlaying()) {
                ijkVideoView.pause();
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
