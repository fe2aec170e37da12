/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and asks
 * the server to mark a message read when it is tapped. initView binds views, builds the adapter
 * over datas and requests page 1. The two refresh listeners send further requests, and the
 * presenter answers through returnMsgList and returnReadResult. mPageNum and isRefresh are shared
 * by the listeners and returnMsgList: the listeners set them, and the callback reads isRefresh to
 * choose between replacing and appending, then advances mPageNum.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.user.adapter.MyMsgAdapter;
import calberia.zhtv.ui.user.contract.MyMsgContract;
import calberia.zhtv.ui.user.model.MyMsgListBean;
import calberia.zhtv.ui.user.model.MyMsgModel;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.ui.user.presenter.MyMsgPresenter;
import calberia.zhtv.utils.NetUtils;

public class MyMsgActivity extends BaseActivity<MyMsgPresenter, MyMsgModel> implements MyMsgContract.View {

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
     * Next page to request, counted from 1. Pull-to-refresh resets it to 1, and every non-null
     * response raises it by 1, even an empty one.
     */
    private int mPageNum = 1;
    private MyMsgAdapter myMsgAdapter;
    private List<MyMsgListBean.ListBean> datas = new ArrayList<>();
    private String userId;
    /**
     * True when the pending response should replace the list (first load or refresh), false when
     * it should be appended (load more).
     */
    private boolean isRefresh = true;



    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的消息");
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myMsgAdapter = new MyMsgAdapter(this, R.layout.my_comment_item, datas);
        irc.setAdapter(myMsgAdapter);
        myMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Only items whose state is 1 send a read request. The local item is not changed
                // here, so its state stays as loaded until the list is fetched again.
                if (datas.get(position).getState() == 1) {
                    mPresenter.doMsgReadRequest(NetUtils.getparams(), datas.get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // The user id is read once from shared preferences under USER_ID and reused by every later
        // list request.
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        mPresenter.getMyMsgListRequest(NetUtils.getparams(), userId, mPageSize, mPageNum);
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getMyMsgListRequest(NetUtils.getparams(), userId, mPageSize, mPageNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page mPageNum already points at, because returnMsgList advanced it
                // after the previous response.
                mPresenter.getMyMsgListRequest(NetUtils.getparams(), userId, mPageSize, mPageNum);
                isRefresh = false;
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    /**
     * Example: the first load asks for page 1 and gets 10 items, so mPageNum becomes 2 and the
     * list is replaced. A load-more then asks for page 2 and gets 0 items, so mPageNum becomes 3
     * and the footer shows no more data. A null list only ends the load-more footer: mPageNum
     * stays and finishRefresh is not called.
     */
    @Override
    public void returnMsgList(List<MyMsgListBean.ListBean> msglist) {
        mRefreshLayout.finishLoadMore();
        if (msglist != null) {
            mPageNum += 1;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                myMsgAdapter.replaceAll(msglist);
                // An empty refreshed page shows the rl_state placeholder with the empty-message
                // image and text. Any non-empty refresh hides it again.
                if (msglist.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.msg_empty);
                    tv_empty.setText(R.string.msg_empty);
                } else {
                    rl_state.setVisibility(View.GONE);
                }
            } else {
                if (msglist.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    myMsgAdapter.addAll(msglist);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void returnReadResult(UserResultBean readResult) {
        if (readResult != null) {
            // Only status "200" gives feedback. Any other status, or a null result, is silent.
            if ("200".equals(readResult.getStatus())) {
                ToastUitl.showShort("消息已读");
            }
        }
    }

    /**
     * The three contract callbacks are empty, so this screen shows no loading indicator and no
     * error text.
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
     * Starts the screen with no extras; everything it needs is read in initView.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyMsgActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Uses the activity_my_store layout, which MyPoliActivity and MyStoreActivity also return.
        return R.layout.activity_my_store;
    }
}
