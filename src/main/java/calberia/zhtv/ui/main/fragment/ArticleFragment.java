/*
 * Lists the articles found for a search key, fetched a page at a time through SubsListPresenter.
 * initView wires the views, reads the key and requests page 1. Pull-to-refresh restarts at page 1,
 * and load-more asks for the current mPageNo. Every reply lands in returnSubsListData, which reads
 * isRefresh to decide between replacing and appending and advances mPageNo. The loading and error
 * callbacks are empty, so those states show nothing here.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pdmi.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.adapter.ArticleAdapter;
import calberia.zhtv.ui.main.contract.SubsListContract;
import calberia.zhtv.ui.main.model.SubsListBean;
import calberia.zhtv.ui.main.model.SubsListModel;
import calberia.zhtv.ui.main.presenter.SubsListPresenter;
import calberia.zhtv.utils.NetUtils;

/**
 * 文章: the official accounts' articles found for the key in "SEARCH_KEY", paged, with
 * pull-to-refresh, load-more and an empty-state panel.
 */
public class ArticleFragment extends BaseFragment<SubsListPresenter, SubsListModel> implements SubsListContract.View {

    private RecyclerView irc;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout rl_state;
    private ImageView iv_empty;
    private TextView tv_empty;
    private ArticleAdapter articleAdapter;
    private List<SubsListBean.ListBean> datas = new ArrayList<>();
    private String searchKey;
    /**
     * The next page to request. It starts at 1 and is advanced only when a non-null list comes
     * back.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Set just before each request, so returnSubsListData knows whether the pending reply should
     * replace the list or be appended to it.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_play;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        irc = (RecyclerView) rootView.findViewById(R.id.irc);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rl_state = (LinearLayout) rootView.findViewById(R.id.rl_state);
        iv_empty = (ImageView) rootView.findViewById(R.id.iv_empty);
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        // Without arguments, searchKey stays null and is passed to the request as it is.
        if (getArguments() != null) {
            searchKey = getArguments().getString("SEARCH_KEY");
        }
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter below is built on datas, so clearing it first drops rows left by an earlier
        // initView on this instance.
        datas.clear();
        articleAdapter = new ArticleAdapter(getActivity(), datas, mRxManager);
        irc.setAdapter(articleAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again at page 1, and its reply replaces the list.
                mPageNo = 1;
                isRefresh = true;
                mPresenter.getSubsListRequest(NetUtils.getparams(), searchKey, mPageNo, mPageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // mPageNo is left alone because each successful reply has already advanced it.
                // After page 1 arrives it is 2, so the first load-more asks for page 2.
                isRefresh = false;
                mPresenter.getSubsListRequest(NetUtils.getparams(), searchKey, mPageNo, mPageSize);
            }
        });
        mPageNo = 1;
        isRefresh = true;
        mPresenter.getSubsListRequest(NetUtils.getparams(), searchKey, mPageNo, mPageSize);
    }

    @Override
    public void returnSubsListData(List<SubsListBean.ListBean> list) {
        // A null list only stops both spinners. Data and mPageNo are untouched, so the same page
        // is requested next time.
        if (list == null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        // The page number is advanced before the branch, so an empty page still counts toward it.
        mPageNo++;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            articleAdapter.replaceAll(list);
            // An empty refresh result shows the empty-state panel with the search-empty image and
            // text. Any non-empty result hides the panel.
            if (list.size() == 0) {
                rl_state.setVisibility(View.VISIBLE);
                iv_empty.setBackgroundResource(R.drawable.search_empty);
                tv_empty.setText(R.string.search_empty);
            } else {
                rl_state.setVisibility(View.GONE);
            }
        } else if (list.size() > 0) {
            mRefreshLayout.finishLoadMore();
            articleAdapter.addAll(list);
        } else {
            // An empty load-more page is finished as having no more data, not with a plain finish.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Subscribed lists are not shown on this screen, so this contract callback does nothing.
     */
    @Override
    public void returnSubscribedListData(List<SubsListBean.ListBean> list) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
