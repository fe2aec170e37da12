/*
 * Lists the signed-in user's enrollments page by page, with pull-to-refresh and load-more.
 * initView reads the user id from preferences, attaches the adapter to datas and requests page 1.
 * The listeners resend the request with the current mPageNum. Responses arrive through
 * returnMyEnrollList, which unwraps the page's list and, depending on isRefresh, either replaces
 * the rows and toggles the empty-state panel or appends them. mPageNum, isRefresh and datas are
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
import calberia.zhtv.ui.user.adapter.MyEnrollAdapter;
import calberia.zhtv.ui.user.contract.MyEnrollContract;
import calberia.zhtv.ui.user.model.MyEnrollListBean;
import calberia.zhtv.ui.user.model.MyEnrollModel;
import calberia.zhtv.ui.user.presenter.MyEnrollPresenter;
import calberia.zhtv.utils.NetUtils;

public class MyEnrollActivity extends BaseActivity<MyEnrollPresenter, MyEnrollModel> implements MyEnrollContract.View {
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
     * Decides between replace and append for the next response; after a load-more clears it, only
     * the refresh listener sets it back to true.
     */
    private boolean isRefresh = true;
    private MyEnrollAdapter myEnrollAdapter;
    private List<MyEnrollListBean.DataBean.ListBean> datas = new ArrayList<>();
    private String userId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        // Uses the activity_my_store layout, which must contain every view id bound to this
        // activity.
        return R.layout.activity_my_store;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("我的报名");
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        userId = SPUtils.getSharedStringData(this,"USER_ID");
        // Rows use the item_my_store layout and start from the empty datas list.
        myEnrollAdapter = new MyEnrollAdapter(this,R.layout.item_my_store,datas);
        irc.setAdapter(myEnrollAdapter);
        // The first request is page 1 with isRefresh true, so its result goes through the replace
        // branch.
        mPresenter.getMyEnrollListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so that a refresh rebuilds the list from the start.
                mPageNum = 1;
                isRefresh = true;
                mPresenter.getMyEnrollListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the page number as already advanced by the last response; after pages 1
                // and 2 have arrived it asks for 3.
                mPresenter.getMyEnrollListRequest(NetUtils.getparams(),userId,mPageSize,mPageNum);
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
    public void returnMyEnrollList(MyEnrollListBean.DataBean data) {
        // Stops the load-more footer before any check, so even a null response leaves no spinner.
        mRefreshLayout.finishLoadMore();
        // A null wrapper, or a null list inside it, leaves the page number and the rows unchanged.
        if (data == null){
            return;
        }
        if(data.getList() != null){
            // Counts any non-null list, an empty one included, so the next request moves on by one
            // page.
            mPageNum++;
            if (isRefresh){
                mRefreshLayout.finishRefresh();
                myEnrollAdapter.replaceAll(data.getList());
                // If the first page has no rows, rl_state shows the msg_empty image with the
                // enrollment-empty text; otherwise the panel is hidden.
                if (data.getList().size() == 0){
                    rl_state.setVisibility(View.VISIBLE);
                    iv_empty.setBackgroundResource(R.drawable.msg_empty);
                    tv_empty.setText(R.string.enroll_empty);
                }else {
                    rl_state.setVisibility(View.GONE);
                }

            }else {
                if(data.getList().size() > 0){
                    mRefreshLayout.finishLoadMore();
                    myEnrollAdapter.addAll(data.getList());
                }else {
                    // An empty appended page tells the layout there is no more data to load.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
    /**
     * Opens the screen with a plain intent; no extras are needed because the user id is read from
     * preferences.
     */
    public static void startAction(Context context){
        Intent intent = new Intent(context,MyEnrollActivity.class);
        context.startActivity(intent);
    }
}
