/*
 * Shows the live-channel list with pull-to-refresh and load-more paging. initView sets up the
 * toolbar and list, then asks the presenter for the "live" channel id. returnPid stores that id
 * and requests the first page, and each refresh or load-more asks for page mPageNo.
 * returnNewsListData receives every page: it advances mPageNo on each non-null list and replaces
 * or appends rows by isRefresh. Until returnPid runs, channelId is null, so refresh, load-more and
 * search send a null channel.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pdmi.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.NewsSearchActivity;
import calberia.zhtv.ui.main.adapter.NewListAdapter;
import calberia.zhtv.ui.main.contract.LiveListContract;
import calberia.zhtv.ui.main.model.LiveListModel;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.presenter.LiveListPresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * 直播
 */

public class LiveMainFragment extends BaseFragment<LiveListPresenter, LiveListModel> implements LiveListContract.View {
    @BindView(R.id.refreshLayout)
     SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private List<NewsListBean.ListBean> datas = new ArrayList<>();
    /**
     * Rows asked for per page request.
     */
    private int mPageSize = 10;
    /**
     * Next page to request: it starts at 1 and rises after every non-null result. For example, the
     * first load asks for 1 and leaves 2, load-more asks for 2 and leaves 3, and a refresh resets
     * it to 1 and leaves 2.
     */
    private int mPageNo = 1;
    private String channelId;
    private NewListAdapter newListAdapter;
    private String searchKey;
    /**
     * Starts true so the first page replaces the list; load-more sets it false and refresh sets it
     * back.
     */
    private boolean isRefresh = true;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this,rootView);
        iv_back.setImageResource(R.drawable.search_live);
        tvTitle.setText("直播");
      rl_toolbar.setBackgroundColor(getResources().getColor(R.color.yellow));
        tvTitle.setTextColor(getResources().getColor(R.color.seletindeciter));
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        irc.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Emptied before it is handed to the adapter, so a repeated initView starts with no rows.
        datas.clear();
        newListAdapter = new NewListAdapter(getActivity(), datas, mRxManager, 0);
        irc.setAdapter(newListAdapter);
        // The channel id comes back in returnPid, which then requests the first page.
        mPresenter.lodePidRequest(NetUtils.getparams(), "live");
        setRefreshListener();
    }

    /**
     * 设置上下拉刷新监听器
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNo = 1;
                isRefresh=true;
                mPresenter.getNewsListDataRequest(NetUtils.getparams(), searchKey, channelId, mPageSize, mPageNo);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getNewsListDataRequest(NetUtils.getparams(), searchKey, channelId, mPageSize, mPageNo);
                // Marks the coming result as an append, so returnNewsListData adds rows instead of
                // replacing them.
                isRefresh = false;
            }
        });
    }
    //搜索
    @OnClick({R.id.iv_back})
    public void search() {
        // Opens search scoped to the current channel id and the "live" kind.
        NewsSearchActivity.startAction(getActivity(), channelId,"live");
    }

    @Override
    public void returnNewsListData(List<NewsListBean.ListBean> list) {
        // Both indicators end first, whatever the result. The page still advances on an empty
        // list: a refresh then shows no rows, and a load-more marks that there is no more data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A null result changes neither the page number nor the list; it only ends the spinners.
        if (list != null) {
            mPageNo++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                newListAdapter.replaceAll(list);
            } else {
                //刷新数据源
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    newListAdapter.addAll(list);
                } else {
                    //没有更多数据
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed page request ends the refresh and load-more indicators.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void returnPid(String id) {
        // Kept for later refresh, load-more and search calls.
        channelId = id;
        mPresenter.getNewsListDataRequest(NetUtils.getparams(), searchKey, id, mPageSize, mPageNo);
    }

    @Override
    public void showLoading(String msg) {

    }


    @Override
    public void scrolltoTop() {

    }

    @Override
    public void stopLoading() {

    }
}
