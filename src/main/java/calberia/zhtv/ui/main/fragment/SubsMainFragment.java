/*
 * Builds the subscription home screen. At the top is a paged grid of channels, four per page, with
 * a row of dots. Below it are two tabs, each hosting a SubsFragment. initView binds the views,
 * builds the tabs, requests the channel grid and installs the refresh listeners. A pull or
 * load-more on the shared SmartRefreshLayout requests the grid again and posts ON_REFRESH or
 * ON_LOAD_MORE with that layout, so the child tabs reload their lists. Each grid reply rebuilds
 * the grid pages and dots and ends the refresh indicator.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseFragmentAdapter;
import calberia.zhtv.ui.main.adapter.SubsViewPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsAllSearchActivity;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.main.activity.SubsMoreActivity;
import calberia.zhtv.ui.main.adapter.SubsGridViewAdapter;
import calberia.zhtv.ui.main.contract.SubsCommentContract;
import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.ui.main.model.SubsCommentModel;
import calberia.zhtv.ui.main.presenter.SubsCommentPresenter;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.NoScrollViewPager;

public class SubsMainFragment extends BaseFragment<SubsCommentPresenter, SubsCommentModel> implements SubsCommentContract.View {
    @BindView(R.id.subs_more)
    TextView subs_more;
    @BindView(R.id.subs_tab)
    TabLayout tab;
    @BindView(R.id.no_scroll_viewpager)
    NoScrollViewPager no_scroll_viewpager;
    @BindView(R.id.video_pager)
    ViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Items per grid page; pages are ceil(n / 4), so 9 channels give 3 pages holding 4, 4 and 1.
     */
    private int pageSize=4;
    /**
     * Replaced by each grid reply; item clicks index into it by page and position.
     */
    private List<SubsCommentBean.ListBean> mDatas;
    private LayoutInflater inflater;
    private List<GridView> mPagerList;
    /**
     * Holds the most recently inflated page, which initListener attaches to, so each inflate must
     * come before its initListener call.
     */
    private GridView mGridView;
    private int mPageCount;
    /**
     * Page whose dot is currently marked as selected.
     */
    private int mCurrIndex;
    private BaseFragmentAdapter fragmentAdapter;
    private List<String> tabNames =new ArrayList<> ();
    /**
     * Starts true and is set true again on refresh, while load-more leaves it alone, so a
     * load-more reply also rebuilds the grid.
     */
    private boolean isRefresh=true;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fra_subs_main;
    }
    @Override
    protected void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this, rootView);
        // The back slot shows a search icon, and its click handler opens the search screen.
        iv_back.setImageResource(R.drawable.search_live);
        tvTitle.setText("订阅");
        rl_toolbar.setBackgroundColor(getResources().getColor(R.color.yellow));
        tvTitle.setTextColor(getResources().getColor(R.color.seletindeciter));
        inflater=LayoutInflater.from(getActivity());
        tabNames.add("最新");
        tabNames.add("订阅");
        // The tabs are built independently of the grid request, so the child lists load even if
        // the grid request fails.
        initListData();
        mPresenter.getSubsCommentRequest(NetUtils.getparams());
        setRefreshListener();
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                mPresenter.getSubsCommentRequest(NetUtils.getparams());
                // Both child tabs receive the same layout and keep it for ending load-more; the
                // refresh indicator itself is ended in returnSubsCommentData or showErrorTip.
                mRxManager.post("ON_REFRESH",refreshLayout);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The grid request takes no page, so load-more fetches the whole grid again.
                mPresenter.getSubsCommentRequest(NetUtils.getparams());
                mRxManager.post("ON_LOAD_MORE",refreshLayout);
            }
        });
    }

    @OnClick(R.id.subs_more)
    public void subsMore(){
        SubsMoreActivity.startAction(getActivity());
    }
    @OnClick(R.id.iv_back)
    public void search(){
        SubsAllSearchActivity.startAction(getActivity());
    }
    /**
     * Creates one SubsFragment per tab name, reusing the adapter if one exists. setupWithViewPager
     * then takes each tab title from the adapter.
     */
    private void initListData() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            list.add(createListFragments(i));
        }
        if(fragmentAdapter==null){
            fragmentAdapter =new BaseFragmentAdapter(getChildFragmentManager ()  ,list ,tabNames);
        }else{
            fragmentAdapter.setFragments(getChildFragmentManager ()  ,list ,tabNames);
        }
        no_scroll_viewpager.setAdapter(fragmentAdapter);
        tab.setupWithViewPager(no_scroll_viewpager);
        tab.setTabMode(TabLayout.MODE_FIXED);

    }
    /**
     * The index goes under "channel_position", which SubsFragment reads to choose between its two
     * requests.
     */
    private SubsFragment createListFragments(int position) {

        SubsFragment fragment = new SubsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Requires mDatas and inflater to be set; a null reply list would throw at size().
     */
    @Override
    public void initData() {
        mPagerList = new ArrayList<GridView>();
        mPageCount = (int) Math.ceil(mDatas.size()*1.0 / pageSize);
        for(int i = 0; i < mPageCount ; i++) {
            // Inflated against the pager for layout params but not attached; the pager adapter
            // adds the page later.
            mGridView = (GridView)inflater.inflate(R.layout.subs_gridview, mViewPager, false);
            // Each page adapter receives the full list together with its page index and the page
            // size.
            mGridView.setAdapter(new SubsGridViewAdapter(getActivity() , mDatas,i,pageSize));
            mPagerList.add(mGridView);
            initListener(i);
        }

        mViewPager.setAdapter(new SubsViewPagerAdapter(mPagerList));
    }

    private void initListener(final int currIndex) {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns a position on a page into a list index; on page 2 (index 2), position 1
                // gives 1 + 2 * 4 = 9.
                int pos = position + currIndex * pageSize;
                SubsChannelDetailActivity.startAction(getActivity(),mDatas.get(pos).getId());
            }
        });
    }
    /**
     * Rebuilds one dot per grid page and marks the first one, then listens for page changes to
     * move the mark.
     */
    private void setOvlDot() {
        mLlDot.removeAllViews();
        int size = mPageCount;
        for(int i = 0 ; i < size ; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot_subs, null));
        }

        // The rebuilt pager shows page 0 again, so its dot is the one to reset next.
        mCurrIndex = 0;
        // With zero pages there is no dot at index 0 to mark.
        if (mPageCount > 0) {
            mLlDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // mCurrIndex holds the previously selected page so its dot can be reset. It is 0
                // after each rebuild, which matches the dot marked above.
                mLlDot.getChildAt(mCurrIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                // Works because the pager and the dots are both built from mPageCount, so every
                // page position has a dot.
                mLlDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                mCurrIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed grid request ends the refresh indicator too.
        mRefreshLayout.finishRefresh();
    }
    @Override
    public void returnSubsCommentData(List<SubsCommentBean.ListBean> list) {
        // The indicator is ended on every reply, before the data is applied.
        mRefreshLayout.finishRefresh();
        if(isRefresh){
            mDatas = list;
            initData();
            setOvlDot();
        }

    }
}
