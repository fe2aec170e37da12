/*
 * Shows one subscription channel: a header with logo, name, description and three counters, a
 * follow button, and a paged list of the channel's items. The channel id arrives in the
 * "SUBS_DETAIL" extra set by startAction. initView asks the presenter for the detail, the counts
 * and the first page, and the replies come back through the return callbacks. mPageNo and
 * isRefresh are shared between the refresh and load-more listeners and returnSubsDetailListData,
 * which uses isRefresh to decide whether a page replaces or extends the list. The follow state
 * lives in the button's Boolean tag, which returnSubsDetailData sets and clickSubs flips.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bumptech.glide.Glide;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.SubsDetailListAdapter;
import calberia.zhtv.ui.main.contract.SubsDetailContract;
import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.ui.main.model.SubsCountBean;
import calberia.zhtv.ui.main.model.SubsDetailListBean;
import calberia.zhtv.ui.main.model.SubsDetailModel;
import calberia.zhtv.ui.main.presenter.SubsDetailPresenter;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.CircleImageView;

public class SubsChannelDetailActivity extends BaseActivity<SubsDetailPresenter, SubsDetailModel> implements SubsDetailContract.View, OnLoadMoreListener {

    /**
     * Header inflated from head_subs_detail and added above the list items; initHeadView finds its
     * child views by hand rather than through the annotations.
     */
    private View headView;

    private CircleImageView iv_logo;
    private TextView tv_name;
    private TextView tv_summary;
    private TextView tv_contentCount;
    private TextView tv_contentVisitCount;
    private TextView tv_subscibeCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_subs)
    TextView btn_subs;
    private String id;
    private String userId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    IRecyclerView rv_list;

    private SubsDetailListAdapter subsDetailListAdapter;
    private SubsCommentBean.ListBean subsDetailBean;
    /**
     * Page size sent with each list request. mPageNo is the next page to ask for, and only
     * returnSubsDetailListData advances it, never the listeners.
     */
    private int mPageSize = 10;
    private int mPageNo = 1;
    private List<SubsDetailListBean.ListBeanX> datas = new ArrayList<>();
    /**
     * True while the pending list reply should replace the adapter contents, false when it should
     * be appended.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subs_channel_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initHeadView();
        id = getIntent().getStringExtra("SUBS_DETAIL");
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        mPresenter.getSubsDetailRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
        mPresenter.getSubsCountRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
        // Requests page 1 with size 10; when it returns, mPageNo becomes 2, which is what the next
        // load-more sends.
        mPresenter.getSubsDetailListRequest(NetUtils.getparams(), id, mPageSize, mPageNo);
        tvTitle.setVisibility(View.GONE);
        rv_list.addHeaderView(headView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_list.setLayoutManager(manager);
        subsDetailListAdapter = new SubsDetailListAdapter(this, R.layout.subs_detail_item, datas, mRxManager);
        rv_list.setAdapter(subsDetailListAdapter);

        setRefreshListener();
    }

    private void setRefreshListener(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and setting isRefresh makes the reply replace the list; the
                // header data and counts are reloaded with it.
                mPageNo = 1;
                isRefresh =true;
                mPresenter.getSubsDetailRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
                mPresenter.getSubsCountRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
                mPresenter.getSubsDetailListRequest(NetUtils.getparams(), id, mPageSize, mPageNo);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page in mPageNo (for example page 2 after the first reply) and
                // marks the reply as an append; the detail and counts are requested again too.
                mPresenter.getSubsDetailRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
                mPresenter.getSubsCountRequest(NetUtils.getparams(), id, userId, NetUtils.getAppId());
                mPresenter.getSubsDetailListRequest(NetUtils.getparams(), id, mPageSize, mPageNo);
                isRefresh = false;
            }
        });
    }

    private void initHeadView() {
        if (null == headView) {
            headView = View.inflate(this, R.layout.head_subs_detail, null);
        }
        iv_logo = (CircleImageView)headView.findViewById(R.id.iv_logo);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_summary = (TextView) headView.findViewById(R.id.tv_summary);
        tv_contentCount = (TextView) headView.findViewById(R.id.tv_contentCount);
        tv_contentVisitCount = (TextView) headView.findViewById(R.id.tv_contentVisitCount);
        tv_subscibeCount = (TextView) headView.findViewById(R.id.tv_subscibeCount);
    }

    public static void startAction(Context mContext, String id) {
        Intent intent = new Intent(mContext, SubsChannelDetailActivity.class);

        intent.putExtra("SUBS_DETAIL", id);
        mContext.startActivity(intent);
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



    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void returnSubsDetailData(SubsCommentBean.ListBean bean) {
        if (null != bean) {
            subsDetailBean = bean;
            Glide.with(this).load(bean.getLogo()).into(iv_logo);
            tv_name.setText(bean.getName());
            tv_summary.setText(bean.getDescription());
            // An isFollow of 1 styles the button as followed and tags it true. An isFollow of 0
            // only tags it false and keeps the layout's own look, and any other value sets no tag.
            if (bean.getIsFollow() == 1) {
                btn_subs.setText("已关注");
                btn_subs.setBackgroundResource(R.drawable.bg_del_subs);
                btn_subs.setTextColor(getResources().getColor(R.color.color_ffffff));
                btn_subs.setTag(true);
            } else if (bean.getIsFollow() == 0) {
                btn_subs.setTag(false);
            }
            btn_subs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @OnClick(R.id.btn_subs)
    public void clickSubs() {
        // The tag holds the state before this tap. If it is true, the channel is followed, so the
        // tap unfollows it through delSubscibeRequest; if false, the tap follows it through
        // addSubscibeRequest. Text and colours change at once, before the server replies, and the
        // request uses the id of the channel loaded in returnSubsDetailData.
        boolean isSubs = (boolean) btn_subs.getTag();
        btn_subs.setTag(!isSubs);
        if (isSubs) {
            btn_subs.setText("+关注");
            btn_subs.setBackgroundResource(R.drawable.bg_add_subs);
            btn_subs.setTextColor(mContext.getResources().getColor(R.color.seletindeciter));
            mPresenter.delSubscibeRequest(NetUtils.getparams(), subsDetailBean.getId(), userId, NetUtils.getAppId());
        } else {
            btn_subs.setText("已关注");
            btn_subs.setBackgroundResource(R.drawable.bg_del_subs);
            btn_subs.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            mPresenter.addSubscibeRequest(NetUtils.getparams(), subsDetailBean.getId(), userId, NetUtils.getAppId());
        }
    }

    @Override
    public void returnSubsCountData(SubsCountBean bean) {
        if (null != bean) {
            // Appending an empty string turns each count into text before it is shown.
            tv_contentCount.setText(bean.getContentCount() + "");
            tv_contentVisitCount.setText(bean.getContentVisitCount() + "");
            tv_subscibeCount.setText(bean.getSubscibeCount() + "");
        }
    }

    @Override
    public void returnSubsDetailListData(List<SubsDetailListBean.ListBeanX> list) {
        // Load-more is finished on every reply, including a null list, so the load-more state
        // always ends.
        mRefreshLayout.finishLoadMore();
        if (null != list) {
            // Any non-null reply advances the page, even an empty one. A null reply leaves mPageNo
            // unchanged, so the same page is asked for next time.
            mPageNo++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                subsDetailListAdapter.replaceAll(list);
            } else {
                // An empty appended page means the channel has no more items, so further load-more
                // is switched off.
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    subsDetailListAdapter.addAll(list);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void returnSubsState(SubsCountBean bean) {
        // After a follow or unfollow, listeners on "REFRESH_SUBS" are told to reload; the reply
        // message is only logged.
        mRxManager.post("REFRESH_SUBS", true);
        LogUtils.loge(bean.getMsg());
    }
}
