/*
 * Shows the user's own question submissions as a paged list with pull-to-refresh and load-more.
 * initView binds views, attaches a PoliListAdapter over datas and requests page 1. The listeners
 * send later requests, and the presenter answers through returnPoliList. mPageNum and isRefresh
 * are shared: the listeners set them, and returnPoliList uses isRefresh to replace or append, then
 * advances the page.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import calberia.zhtv.ui.main.adapter.PoliListAdapter;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.ui.user.contract.MyPoliContract;
import calberia.zhtv.ui.user.model.MyPoliModel;
import calberia.zhtv.ui.user.presenter.MyPoliPresenter;
import calberia.zhtv.utils.NetUtils;

public class MyPoliActivity extends BaseActivity<MyPoliPresenter, MyPoliModel> implements MyPoliContract.View {

    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private int mPageSize = 10;
    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and every non-null response
     * adds 1 to it, even an empty one.
     */
    private int mPageNum = 1;
    private PoliListAdapter poliListAdapter;
    private List<MyPoliListBean.ListBean> datas = new ArrayList<>();
    private String userId;
    /**
     * Tells returnPoliList to replace the list (true: first load or refresh) or to append to it
     * (false: load more).
     */
    private boolean isRefresh = true;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的问政");
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        poliListAdapter = new PoliListAdapter(this, datas);
        irc.setAdapter(poliListAdapter);
        // This presenter takes the page number before the page size, the reverse of the message
        // list request, and a null third argument.
        mPresenter.getMyPoliListRequest(NetUtils.getparams(), userId, null, mPageNum, mPageSize);
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getMyPoliListRequest(NetUtils.getparams(), userId, null,  mPageNum, mPageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page that returnPoliList already advanced to after the previous
                // response.
                mPresenter.getMyPoliListRequest(NetUtils.getparams(), userId, null,  mPageNum, mPageSize);
                isRefresh = false;
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    /**
     * Example: page 1 returns 10 items, so the list is replaced and mPageNum becomes 2. Load-more
     * asks for page 2 and gets 0 items, so mPageNum becomes 3 and the footer shows no more data. A
     * null list only ends load-more; the page does not advance and finishRefresh is not called.
     */
    @Override
    public void returnPoliList(List<MyPoliListBean.ListBean> poliList) {
        mRefreshLayout.finishLoadMore();
        if (poliList != null) {
            mPageNum += 1;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                poliListAdapter.replaceAll(poliList);
                // An empty refreshed page shows rl_state with the msg_empty image and the
                // poli_empty text. A non-empty refresh hides it.
                if (poliList.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.msg_empty);
                    tv_empty.setText(R.string.poli_empty);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                if (poliList.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    poliListAdapter.addAll(poliList);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }


    /**
     * The contract callbacks are empty, so no loading indicator or error text appears.
     */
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
     * Starts the screen with a plain intent; the user id is read in initView.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyPoliActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Uses the same activity_my_store layout as the other two activities.
        return R.layout.activity_my_store;
    }
}
