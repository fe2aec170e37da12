/*
 * Shows the signed-in user's comments as a paged list with pull-to-refresh and load-more. initView
 * reads the user id from shared preferences, attaches the adapter to datas and asks the presenter
 * for page 1. Both refresh gestures send the same request with the current mPageNum. The presenter
 * answers through returnCommentList, where isRefresh decides whether the page replaces the list,
 * possibly showing the empty-state panel, or is appended to it. mPageNum, isRefresh and datas are
 * shared between the listeners and that callback.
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
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.ui.user.adapter.MyCommentAdapter;
import calberia.zhtv.ui.user.contract.MyCommentContract;
import calberia.zhtv.ui.user.model.MyCommentModel;
import calberia.zhtv.ui.user.presenter.MyCommentPresenter;
import calberia.zhtv.utils.NetUtils;

public class MyCommentActivity extends BaseActivity<MyCommentPresenter, MyCommentModel> implements MyCommentContract.View {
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

    private int mPageSize = 10; // 每页的数量
    private int mPageNum = 1;  //当前页的标号，默认初始页标号为1
    /**
     * Starts empty and is given to the adapter as its initial rows.
     */
    private List<CommentListBean.ListBean> datas = new ArrayList<>();
    private MyCommentAdapter myCommentAdapter;
    private String userId;
    /**
     * True while the next response belongs to the first load or a refresh; the load-more listener
     * sets it false, and only the refresh listener sets it back.
     */
    private boolean isRefresh = true;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的评论");
        // The id stored under "USER_ID" is sent unchanged with every page request.
        userId = SPUtils.getSharedStringData(this,"USER_ID");
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        myCommentAdapter = new MyCommentAdapter(this,R.layout.my_comment_item,datas,0);
        irc.setAdapter(myCommentAdapter);
        // The first request uses page 1 while isRefresh is still true, so its result replaces the
        // list.
        mPresenter.getMyCommentListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so the refreshed result rebuilds the list instead of continuing
                // after the last loaded page.
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getMyCommentListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests mPageNum as it stands, which returnCommentList has already moved past
                // the last page received; after pages 1 and 2 have arrived it is 3.
                mPresenter.getMyCommentListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
                isRefresh = false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void returnCommentList(List<CommentListBean.ListBean> data) {
        // Ends the load-more animation on every response, a null one included, so the footer does
        // not keep spinning.
        mRefreshLayout.finishLoadMore();
        if(data != null){
            // Advanced for any non-null list, empty or not, so the next load-more asks for the
            // following page.
            mPageNum++;
            if (isRefresh){
                mRefreshLayout.finishRefresh();
                myCommentAdapter.replaceAll(data);
                // An empty first page shows rl_state with the comment-empty image and text; any
                // rows hide it.
                if (data.size() == 0){
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.comment_empty);
                    tv_empty.setText(R.string.comment_empty);
                }else {
                    rl_state.setVisibility(View.GONE);
                }

            }else {
                if(data.size() > 0){
                    mRefreshLayout.finishLoadMore();
                    myCommentAdapter.addAll(data);
                }else {
                    // An empty appended page marks the end of the data, and the layout stops
                    // offering load-more.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
    /**
     * Starts this screen from any context with a plain intent; no extras are needed because the
     * user id comes from preferences.
     */
    public static void startAction(Context context){
        Intent intent = new Intent(context,MyCommentActivity.class);
        context.startActivity(intent);
    }
}
