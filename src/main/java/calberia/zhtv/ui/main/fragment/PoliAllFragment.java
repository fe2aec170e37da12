/*
 * Lists questions page by page in a RecyclerView inside a SmartRefreshLayout, and its ask button
 * opens the ask screen or the phone login screen depending on the IS_LOGIN flag. In
 * onRealViewLoaded it builds the adapter over datas and asks the presenter for page 1;
 * pull-to-refresh restarts at page 1, and load-more asks for the current mPageNo. isRefresh and
 * isLoadMore are set by those listeners and read by returnPoliListData to choose between replacing
 * the rows, appending them, or marking the end, and mPageNo advances on each non-null result.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.LazyFragment;
import calberia.zhtv.ui.main.activity.PoliAskActivity;
import calberia.zhtv.ui.main.adapter.PoliListAdapter;
import calberia.zhtv.ui.main.contract.PoliListContract;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.main.model.PoliListModel;
import calberia.zhtv.ui.main.presenter.PoliListPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.utils.NetUtils;

public class PoliAllFragment extends LazyFragment<PoliListPresenter, PoliListModel> implements View.OnClickListener, PoliListContract.View {

    private RecyclerView irc;
    private SmartRefreshLayout mRefreshLayout;
    private PoliListAdapter poliListAdapter;
    /**
     * The list handed to the adapter; later rows arrive through the adapter's replaceAll and
     * addAll.
     */
    private List<MyPoliListBean.ListBean> datas = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances after every non-null response, so once
     * page 1 arrives it holds 2.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * While isRefresh is true the next result replaces the rows; isLoadMore stays false until the
     * user first refreshes or loads more, and only then can an empty result show the no-data
     * layout.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore;
    private LinearLayout ll_no_data;

    @Override
    protected int getResId() {
        return R.layout.fra_poli_all;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        irc = (RecyclerView) rootView.findViewById(R.id.irc);
        ll_no_data = (LinearLayout) rootView.findViewById(R.id.ll_no_data);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // The ask button is handled by onClick below.
        rootView.findViewById(R.id.iv_ask).setOnClickListener(this);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        irc.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Cleared before it is handed to the adapter, so a recreated view starts empty, and it
        // asks for page 1 as a refresh.
        datas.clear();
        mPageNo = 1;
        isRefresh = true;
        poliListAdapter = new PoliListAdapter(getActivity(), datas);
        irc.setAdapter(poliListAdapter);
        // First request: both nullable arguments null, page 1, 10 rows per page.
        mPresenter.getPoliListRequest(NetUtils.getparams(), null, null, mPageNo, mPageSize);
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
                // isLoadMore is set here too, so an empty result after pull-to-refresh does not
                // show the no-data layout.
                isLoadMore = true;
                mPresenter.getPoliListRequest(NetUtils.getparams(), null, null, mPageNo, mPageSize);
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for mPageNo as it stands, because each earlier response already advanced
                // it; isRefresh false makes the result append.
                mPresenter.getPoliListRequest(NetUtils.getparams(), null, null, mPageNo, mPageSize);
                isRefresh = false;
                isLoadMore = true;
            }
        });
    }

    @Override
    public void returnPoliListData(List<MyPoliListBean.ListBean> list) {
        // Ends both animations first, whichever request led here.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (!isLoadMore) {// 第一次加载无数据显示 无数据布局
            // Only an empty, non-null first result shows the layout; a null result leaves it
            // alone.
            if (list != null && list.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
            }
        }
        if (list != null) {
            // Refresh resets to 1, its response makes it 2; load-more then asks for 2 and its
            // response makes it 3. An empty page still advances it.
            mPageNo++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                poliListAdapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    poliListAdapter.addAll(list);
                } else {
                    // An empty load-more page tells the layout there is no more data.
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
    public void showLoading(String title) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onClick(View v) {
        // A true IS_LOGIN flag opens the ask screen; otherwise the user is sent to phone login.
        if (SPUtils.getSharedBooleanData(getActivity(), "IS_LOGIN")) {
            PoliAskActivity.startAction(getActivity());
        } else {
            LoginByPhoneActivity.startAction(getActivity());
        }
    }
}
