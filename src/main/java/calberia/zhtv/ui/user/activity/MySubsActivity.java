/*
 * Shows the user's subscriptions as a paged list with pull-to-refresh and load-more, reusing the
 * store screen's layout. initView binds the views, reads the stored user id, installs the adapter
 * over datas and asks the presenter for page 1. The refresh and load-more listeners issue further
 * requests. returnMySubsList handles each answer. mPageNum and isRefresh are the state shared
 * between the listeners and that callback: the listeners set which page to ask for and whether the
 * answer replaces or extends the list, and the callback advances the page number.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.SubsMoreListAdapter;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.ui.user.contract.MySubsContract;
import calberia.zhtv.ui.user.model.MySubsModel;
import calberia.zhtv.ui.user.presenter.MySubsPresenter;
import calberia.zhtv.utils.NetUtils;

public class MySubsActivity extends BaseActivity<MySubsPresenter, MySubsModel> implements MySubsContract
        .View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Number of items asked for on each request. It is the same for the first load, refresh and
     * load-more.
     */
    private int mPageSize = 10;
    /**
     * Next page to request. It starts at 1, is reset to 1 by a refresh, and goes up by one for
     * every non-null list received.
     */
    private int mPageNum = 1;
    private SubsMoreListAdapter subsMoreListAdapter;
    private List<SubsMoreListBean.ListBean> datas = new ArrayList<>();
    /**
     * Chooses how the next result is applied: true replaces the adapter contents, false appends to
     * them. It starts true, so the first load from initView replaces the list.
     */
    private boolean isRefresh = true;
    private String userId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with the store screen, so the ids bound by MySubsActivity_ViewBinding
        // must exist in activity_my_store.
        return R.layout.activity_my_store;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的订阅");
        irc.setLayoutManager(new LinearLayoutManager(this));
        // The id saved under USER_ID by the registration screen's success path is sent with every
        // list request.
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        subsMoreListAdapter = new SubsMoreListAdapter(this, R.layout.subs_more_item, datas, null);
        irc.setAdapter(subsMoreListAdapter);
        //网络请求
        mPresenter.getMySubsListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNum, mPageSize);
        setRefreshListener();

    }

    private void setRefreshListener() {
        //刷新和加载更多的监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 with isRefresh set makes the answer replace
                // everything shown so far.
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getMySubsListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNum, mPageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for mPageNum, which already points past the last page received: after page
                // 1 arrives it is 2, so load-more requests page 2.
                mPresenter.getMySubsListRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), mPageNum, mPageSize);
                isRefresh = false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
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

    /**
     * Opens this screen with no extras; the list to show comes from the stored user id read in
     * initView.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MySubsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void returnSubsState(String state) {

    }

    @Override
    public void returnMySubsList(List<SubsMoreListBean.ListBean> list) {
        // Ends any load-more indicator on every answer, including answers to a refresh.
        mRefreshLayout.finishLoadMore();
        // A null list changes nothing: mPageNum stays, and the refresh indicator is not finished.
        if (null != list) {
            // Counts every non-null answer, even an empty one. For example, an empty load-more
            // after page 2 still moves mPageNum from 3 to 4.
            mPageNum = mPageNum + 1;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                subsMoreListAdapter.replaceAll(list);
                // An empty first page or refresh shows the rl_state panel with the empty image and
                // text in place of the list.
                if (list.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.msg_empty);
                    tv_empty.setText(R.string.subs_empty);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                // A non-empty extra page is appended. An empty one tells the refresh layout there
                // is no more data to load.
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    subsMoreListAdapter.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }
}
