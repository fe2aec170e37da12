/*
 * Shows one group's topic list as a paged RecyclerView. initView reads the group id and title from
 * the intent, gives the adapter an empty list, wires pull-to-refresh and load-more, and requests
 * page 1. Every answer comes back through returnSpecialListData. There isRefresh, set by whichever
 * listener fired last, decides between replacing and appending the items. mPageNo holds the last
 * page received and moves only when a load-more answer is not null.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.SpecialMoreAdapter;
import calberia.zhtv.ui.main.contract.SpecialMoreContract;
import calberia.zhtv.ui.main.model.SpecialMoreBean;
import calberia.zhtv.ui.main.model.SpecialMoreModel;
import calberia.zhtv.ui.main.presenter.SpecialMorePresenter;
import calberia.zhtv.utils.NetUtils;

/*
 * 专题
 */
public class SpecialMoreActivity extends BaseActivity<SpecialMorePresenter, SpecialMoreModel> implements SpecialMoreContract.View  {

    @BindView(R.id.tvTitle)
    TextView titleBar;
    @BindView(R.id.irc)
    RecyclerView irc;
    /**
     * Backs the adapter and is cleared before the adapter receives it.
     */
    private List<SpecialMoreBean.ListBean> datas = new ArrayList<>(); //适配器数据集合
    private SpecialMoreAdapter specialMoreAdapter;//适配器
    private String groupId; //分组id
    @BindView(R.id.refreshLayout)// 刷新加载控件
    SmartRefreshLayout mRefreshLayout;
    private int mPageSize = 10;//每页显示的条目个数
    /**
     * Last page received. Load more asks for mPageNo + 1 and raises the counter only after that
     * page arrives, so a null answer leaves it in place.
     */
    private int mPageNo = 1;//页码
    private boolean isRefresh = true;//是否刷新（true 刷新，false 加载更多）

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("GROUP_ID");
        String groupName = getIntent().getStringExtra("TOOLBAR");//获取标题
        titleBar.setText(groupName);//名称
        irc.setLayoutManager(new LinearLayoutManager(this));
        irc.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        datas.clear();
        specialMoreAdapter = new SpecialMoreAdapter(this, datas);
        irc.setAdapter(specialMoreAdapter);
        //刷新加载
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {//mPageNo 页码初始化为1
            isRefresh = true;
            mPageNo = 1;
            mPresenter.getSpecialMoreListRequest(NetUtils.getparams(),groupId,mPageSize,mPageNo);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isRefresh = false;
            // For example, with pages 1 and 2 shown mPageNo is 2, so this asks for page 3.
            mPresenter.getSpecialMoreListRequest(NetUtils.getparams(),groupId,mPageSize,mPageNo +1);
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        //数据加载
        if (specialMoreAdapter.getSize()==0){
            // The first load goes through the refresh path, since isRefresh starts true.
            mPresenter.getSpecialMoreListRequest(NetUtils.getparams(),groupId,mPageSize,mPageNo);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * contentId is stored as GROUP_ID, which initView reads back as groupId.
     */
    public static void startAction(Context context,String contentId,String groupName){
        Intent intent = new Intent(context, SpecialMoreActivity.class);
        intent.putExtra("GROUP_ID", contentId);
        intent.putExtra("TOOLBAR", groupName);
        context.startActivity(intent);
    }

    /**
     * 返回专题列表
     *
     * @param list
     */

    @Override
    public void returnSpecialListData(List<SpecialMoreBean.ListBean> list) {
        // Both indicators are stopped on every answer, whichever one is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isRefresh) { //刷新
            // A null refresh answer keeps the items already shown.
            if (list != null)
                specialMoreAdapter.replaceAll(list);
        } else { //加载更多
            if (list != null) {
                mPageNo = mPageNo + 1;
                specialMoreAdapter.addAll(list);
            }
        }
    }

    @Override
    protected void onPause() {
        // Redraws the list when leaving, so it is current on return.
        specialMoreAdapter.notifyDataSetChanged();
        super.onPause();
    }

    /**
     * The loading and error callbacks are empty, so failures show nothing here.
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



    @Override
    public int getLayoutId() {
        return R.layout.activity_special_more;
    }
}
