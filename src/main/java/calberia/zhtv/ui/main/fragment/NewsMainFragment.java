/*
 * Shows the news home screen: a tab strip over a ViewPager with one NewsFragment per channel, plus
 * a search box and a channel-editing button. Setup first asks the presenter for a pid keyed by
 * "index"; returnPid stores it and requests the user's channel list, and returnMineNewsChannels
 * caches that list as JSON under CACHE_CHANNEL before building the pages. When that request fails,
 * returnErrorData rebuilds the pages from the cached JSON instead. The pid field is shared by the
 * search click, the add-channel click and refreshNewsFragment, which pass whatever pid holds, null
 * before returnPid has run.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.pdmi.common.base.BaseFragment;
import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.NewsChannelActivity;
import calberia.zhtv.ui.main.activity.NewsSearchActivity;
import calberia.zhtv.ui.main.contract.NewsMainContract;
import calberia.zhtv.ui.main.model.NewsChannelListBean;
import calberia.zhtv.ui.main.model.NewsMainModel;
import calberia.zhtv.ui.main.model.SearchHotBean;
import calberia.zhtv.ui.main.presenter.NewsMainPresenter;
import calberia.zhtv.utils.MyUtils;
import calberia.zhtv.utils.NetUtils;

/**
 * 新闻主页面fragment
 */

public class NewsMainFragment extends BaseFragment<NewsMainPresenter, NewsMainModel> implements NewsMainContract.View {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.searchkey)
    EditText searchkey;
    /**
     * Holds the binding made in initView; onDestroy calls unbind on it, so initView must have run
     * first.
     */
    private Unbinder unbinder;
    private BaseFragmentAdapter fragmentAdapter;// 频道适配器
    /**
     * Tab titles in page order, rebuilt by every initFragment call and searched by the
     * CHANNEL_JUMP handler to turn a channel name into a tab index.
     */
    private List<String> channelNames;
    /**
     * Id from the "index" pid request, passed on to the channel list request, the channel editor
     * and the search screen.
     */
    private String pid;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_home_main;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so its responses come back through the
        // returnX callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Views are bound before any request starts; channel pages only appear after returnPid
        // chains the channel list request.
        unbinder = ButterKnife.bind(this, rootView);
        // 获取频道列表数据
        mPresenter.lodePidRequest(NetUtils.getparams(), "index");
        // Hot search terms are requested separately and only affect the search box text.
        mPresenter.lodeSearchHotRequest(NetUtils.getparams(), 1);
    }

    @OnClick({R.id.add_channel_iv})
    public void clickAdd() {
        NewsChannelActivity.startAction(getContext(), pid);
    }

    @OnClick({R.id.searchkey})
    public void searchNews() {
        NewsSearchActivity.startAction(getContext(), pid, "index");
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void returnMineNewsChannels(NewsChannelListBean mineNewsListBean) {
        // A null result leaves the current pages and the cache as they were.
        if (mineNewsListBean != null) {
            // Cached so returnErrorData can rebuild the same tabs when a later channel request
            // fails.
            SPUtils.setSharedStringData(getActivity(), "CACHE_CHANNEL", new Gson().toJson(mineNewsListBean));
            initFragment(mineNewsListBean.getYesList());
        }
    }

    private void initFragment(List<NewsChannelListBean.YesListBean> listBeans) {
        channelNames = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Each bean's list position is stored before its fragment is built, because
        // createListFragments copies that position into the fragment's arguments; three channels
        // get indexes 0, 1 and 2.
        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).setNewsChannelIndex(i);
            channelNames.add(listBeans.get(i).getName());
            fragments.add(createListFragments(listBeans.get(i)));

        }
        // The adapter is created once; later calls give the same adapter the new fragments and
        // titles.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, channelNames);
        } else {
            fragmentAdapter.setFragments(getChildFragmentManager(), fragments, channelNames);
        }
        // Reassigning the adapter and re-linking the tabs makes the tab titles follow the rebuilt
        // channelNames.
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
        MyUtils.dynamicSetTabLayoutMode(tabs);
        setPageChangeListener();
    }

    @Override
    public void returnSearchHot(List<SearchHotBean.ListBean> listBeans) {
        // Only the first hot term is shown; a null or empty list leaves the search box unchanged.
        if (listBeans != null && listBeans.size() > 0) {
            searchkey.setText(listBeans.get(0).getValue());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Channel names are compared exactly; if two tabs share a name each is selected in turn
        // and the last one stays selected, and a name with no match changes nothing.
        mRxManager.on("CHANNEL_JUMP", new Action1<String>() {
            @Override
            public void call(String channel) {
                //跳转指定频道
                for (int i = 0; i < channelNames.size(); i++) {
                    if (channel.equals(channelNames.get(i))) {
                        tabs.getTabAt(i).select();
                    }
                }
            }
        });
    }

    @Override
    public void returnPid(String id) {
        pid = id;
        // Second step of loading: the channel list request uses the pid just received, and its
        // result arrives in returnMineNewsChannels.
        mPresenter.lodeMineChannelsRequest(NetUtils.getparams(), id, NetUtils.getAppId());
    }

    @Override
    public void refreshNewsFragment() {
        // Reloads the channel list with the stored pid; the pages are rebuilt through
        // returnMineNewsChannels.
        mPresenter.lodeMineChannelsRequest(NetUtils.getparams(), pid, NetUtils.getAppId());
    }


    @Override
    public void returnErrorData() {
        // Fallback path: the last successfully loaded channel list, stored as JSON by
        // returnMineNewsChannels.
        String string = SPUtils.getSharedStringData(getActivity(), "CACHE_CHANNEL");
        Gson gson = new Gson();
        NewsChannelListBean mList = gson.fromJson(string, NewsChannelListBean.class);
        // If the cache yields no channel list, no pages are built.
        if (mList != null) {
            initFragment(mList.getYesList());
        }
    }

    /**
     * 用于监听页面的滚动
     */
    private void setPageChangeListener() {
        // Every callback body is empty, so this listener does not affect paging.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private NewsFragment createListFragments(NewsChannelListBean.YesListBean listBean) {
        NewsFragment newsFragment = new NewsFragment();
        LogUtils.loge("listBean=" + new Gson().toJson(listBean));
        Bundle bundle = new Bundle();
        // Keys the page reads: news_id, news_alias and channel_position, the last being the index
        // set in initFragment.
        bundle.putString("news_id", listBean.getId());
        bundle.putString("news_alias", listBean.getAlias());
        bundle.putInt("channel_position", listBean.getNewsChannelIndex());
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in initView.
        unbinder.unbind();
    }

}
