/*
 * Shows one channel's news list, or search results when the FLAG argument is 2, with paging,
 * pull-to-refresh, a banner header and a horizontal recommendation row. onRealViewLoaded reads the
 * arguments, builds the adapter and asks the presenter for page 1 and, outside search mode, for
 * the banner. The presenter answers through the return* callbacks. Each list answer advances
 * mPageNo and sends an attribute request, whose answer patches the rows of the page just loaded.
 * returnBannerData uses the isFirst and isNoBigPic flags, reset for each new view, to pick the
 * header that is attached, and taps on rows or the banner open detail screens chosen by content
 * type.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pdmi.common.commonutils.DisplayUtil;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonwidget.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.base.LazyFragment;
import calberia.zhtv.ui.main.activity.LiveDetailActivity;
import calberia.zhtv.ui.main.activity.PhotoDetailActivity;
import calberia.zhtv.ui.main.activity.SpecialActivity;
import calberia.zhtv.ui.main.activity.VideoActivity;
import calberia.zhtv.ui.main.activity.VideoDetailActivity;
import calberia.zhtv.ui.main.activity.VideoPlayerActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.adapter.NewListAdapter;
import calberia.zhtv.ui.main.adapter.RecommendListAdapter;
import calberia.zhtv.ui.main.contract.NewsListContract;
import calberia.zhtv.ui.main.model.NewsListAttiBean;
import calberia.zhtv.ui.main.model.NewsListBean;
import calberia.zhtv.ui.main.model.NewsListModel;
import calberia.zhtv.ui.main.presenter.NewsListPresenter;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.BannerGlideLoader;
import calberia.zhtv.widget.CustomRadioButton;
import calberia.zhtv.widget.MyRecyclerView;

public class NewsFragment extends LazyFragment<NewsListPresenter, NewsListModel> implements NewsListContract.View, OnBannerListener, View.OnClickListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.rl_state)
    LinearLayout rl_state;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private List<NewsListBean.ListBean> newsList;
    private View headview;
    private List<NewsListBean.ListBean> mBannerList;
    private List<NewsListBean.ListBean> datas = new ArrayList<>();
    private List<NewsListBean.ListBean> recommendDatas = new ArrayList<>();

    private String channelId;
    private String searchKey;
    /**
     * A value of 2 selects search mode: requests go to the search call with searchKey, and no
     * banner is requested or attached.
     */
    private int flag;
    private int channelIndex;
    private int mPageSize = 10;//每页条数
    /**
     * Holds the next page to request. returnNewsListData increments it for every non-null answer,
     * empty ones included, and returnListAttiData derives the loaded page's offset from it.
     */
    private int mPageNo = 1;//当前页数
    private int mRecPageNo = 1;//推荐页数
    private Unbinder unbinder;
    private boolean isPrepared;
    /**
     * isFirst is true while the banner header still has to be attached, and isNoBigPic is true
     * while an empty banner answer still has to be handled. returnBannerData flips the two against
     * each other, so each header is swapped in only once per change.
     */
    private boolean isFirst = true;
    private boolean isVisible;
    private boolean isNoBigPic = true;//是否头条无大图
    /**
     * Tells returnNewsListData whether to replace the list (true) or append to it (false).
     */
    private boolean isRefresh = true;//是否刷新状态
    private NewListAdapter newListAdapter;
    private RecommendListAdapter recommendListAdapter;
    CustomRadioButton listen_broadcast1;
    CustomRadioButton look_tv1;
    LinearLayout top_contain;
    private IjkVideoView videoPlayer;
    Banner banner;
    private String alias;
    CustomRadioButton listen_broadcast;
    CustomRadioButton look_tv;
    private MyRecyclerView irc_recommend;
    private View contain_headview;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void onRealViewLoaded(View view) {
        ButterKnife.bind(NewsFragment.this, rootView);
        // A re-created view gets header views of its own, which the banner answer puts back.
        headview = null;
        contain_headview = null;
        isFirst = true;
        isNoBigPic = true;
        initHeadView();

        if (getArguments() != null) {
            channelId = getArguments().getString("news_id");
            channelIndex = getArguments().getInt("channel_position");
            alias = getArguments().getString("news_alias");
            searchKey = getArguments().getString("SEARCH_KEY");
            flag = getArguments().getInt("FLAG");
        }

        setRefreshListener();

        //设置recycler
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        irc.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) irc.getItemAnimator();
        // 取消局部更新时的闪烁效果
        itemAnimator.setSupportsChangeAnimations(false);

        // Cleared before the adapter is built on it, so a re-created view starts from an empty
        // list, and it asks for page 1 as a refresh.
        datas.clear();
        mPageNo = 1;
        isRefresh = true;
        newListAdapter = new NewListAdapter(getActivity(), datas, mRxManager, flag);
        irc.setAdapter(newListAdapter);
        // Search mode asks only for results. Channel mode also asks for the banner, whose answer
        // sets up the header.
        if (flag == 2) {
            mPresenter.getSearchNewsListDataRequest(NetUtils.getparams(), searchKey, channelId, mPageSize, mPageNo);
        } else {
            mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, channelId, mPageSize, mPageNo);
            mPresenter.getBannerDataRequest(NetUtils.getparams(), channelId);
        }

        setScrollPositionListener();

    }

    /**
     * 监听滚动播放视频的停止
     */
    private void setScrollPositionListener() {
        irc.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // An inline player is stopped when its row leaves the window, but a player in full
                // screen is left playing.
                IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.videoplayer);
                if (videoView != null) {
                    if (!videoView.isFullScreen()) {
                        videoView.stopPlayback();
                    }
                }
                // A row with an audio button posts AUDIO_PAUSE on the shared bus and resets the
                // button's icon to play.
                ImageButton btnPlay = (ImageButton) view.findViewById(R.id.btn_play);
                if (btnPlay != null) {
                    mRxManager.post("AUDIO_PAUSE", true);
                    btnPlay.setBackgroundResource(R.drawable.item_audio_play);
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull resets to page 1 and sets isRefresh, so the answer replaces the list
                // instead of extending it.
                mPageNo = 1;
                isRefresh = true;
                if (flag == 2) {
                    mPresenter.getSearchNewsListDataRequest(NetUtils.getparams(), searchKey, channelId, mPageSize, mPageNo);
                } else {
                    mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, channelId, mPageSize, mPageNo);
                    mPresenter.getBannerDataRequest(NetUtils.getparams(), channelId);

                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests mPageNo as already advanced by the last answer, and the
                // banner is not asked for again.
                if (flag == 2) {
                    mPresenter.getSearchNewsListDataRequest(NetUtils.getparams(), searchKey, channelId, mPageSize, mPageNo);
                } else {
                    mPresenter.getNewsListDataRequest(NetUtils.getparams(), null, channelId, mPageSize, mPageNo);
                }
                // This is set after the request is made; returnNewsListData reads it to append
                // rather than replace.
                isRefresh = false;
            }
        });
    }

    /**
     * Each header view is inflated once for each view of the page and reused; returnBannerData
     * chooses which one is attached to the list.
     */
    public void initHeadView() {
        if (headview == null) {
            headview = View.inflate(getActivity(), R.layout.item_banner, null);
        }

        // This header's two buttons are wired only when the header is inflated.
        if (contain_headview == null) {
            contain_headview = View.inflate(getActivity(), R.layout.tv_video, null);
            look_tv1 = (CustomRadioButton) contain_headview.findViewById(R.id.look_tv);
            listen_broadcast1 = (CustomRadioButton) contain_headview.findViewById(R.id.listen_broadcast);
            look_tv1.setOnClickListener(this);
            listen_broadcast1.setOnClickListener(this);
        }

        // These lookups and listeners run again on every call, against whichever headview is
        // current.
        top_contain = (LinearLayout) headview.findViewById(R.id.top_contain);
        banner = (Banner) headview.findViewById(R.id.banner);
        look_tv = (CustomRadioButton) headview.findViewById(R.id.look_tv);
        listen_broadcast = (CustomRadioButton) headview.findViewById(R.id.listen_broadcast);
        look_tv.setOnClickListener(this);
        listen_broadcast.setOnClickListener(this);


        // The banner is the full screen width and half as tall, e.g. a width of 1080 px gives a
        // height of 540 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtil.getScreenWidth(getActivity())
                , DisplayUtil.getScreenWidth(getActivity()) / 2);
        banner.setLayoutParams(layoutParams);
    }

    /**
     * returnBannerData builds both lists index by index, so position i in each refers to the same
     * item, and taps come back to OnBannerClick.
     */
    private void setBanner(List<String> path, List<String> title) {
        //设置样式
        banner.setBannerStyle(3);
        //设置图片加载器
        banner.setImageLoader(new BannerGlideLoader());
        banner.setOnBannerListener(this);
        //设置图片网址或地址的集合
        banner.setImages(path);
        //设置轮播图的标题集合
        banner.setBannerTitles(title);
        //start
        banner.start();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each recommendation row posted on the bus becomes irc_recommend and gets a fresh adapter
        // over recommendDatas.
        mRxManager.on("NEWS_ITEM_RECOMMEND", new Action1<MyRecyclerView>() {
            @Override
            public void call(final MyRecyclerView myRecyclerView) {
                irc_recommend = myRecyclerView;
                // The horizontal manager refuses vertical scrolling, so the row only scrolls
                // sideways.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //直接禁止垂直滑动
                        return false;
                    }
                };
                irc_recommend.setLayoutManager(manager);
                irc_recommend.setNestedScrollingEnabled(false);
                recommendListAdapter  = new RecommendListAdapter(getActivity(), R.layout.video_grid_item, recommendDatas);
                irc_recommend.setAdapter(recommendListAdapter);
                // The answer arrives in returnPid, which requests the recommendation list. That
                // list replaces recommendListAdapter's data, so the adapter must be set up before
                // this request.
                mPresenter.lodePidRequest(NetUtils.getparams(), "videorecommend");
            }
        });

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

    @Override
    public void returnNewsListData(List<NewsListBean.ListBean> newsList) {
        // The refresh and load-more indicators are closed for every answer, null included.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A null list changes nothing else: the page number stays the same and no attribute
        // request is sent.
        if (newsList != null) {
            this.newsList = newsList;
            mPageNo++;
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                newListAdapter.replaceAll(newsList);
                // An empty first page shows the empty-state view, and search mode swaps in the
                // search image and text.
                if (newsList.size() == 0) {
                    rl_state.setVisibility(View.VISIBLE);
                    if (flag == 2) {
                        iv_empty.setBackgroundResource(R.drawable.search_empty);
                        tv_empty.setText(R.string.search_empty);
                    }
                } else {
                    rl_state.setVisibility(View.GONE);
                }

            } else {
                if (newsList.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                    newListAdapter.addAll(newsList);
                } else {
                    // An empty later page marks the end of the data, so load-more stops offering
                    // more.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // Joins the ids with commas, e.g. ids 5, 7 and 9 give "5,7,9". An empty list gives an
            // empty string, which is still sent.
            String contentIds = "";
            for (int i = 0; i < newsList.size(); i++) {
                if (i < newsList.size() - 1) {
                    contentIds = contentIds + newsList.get(i).getId() + ",";
                } else {
                    contentIds = contentIds + newsList.get(i).getId();

                }
            }
            LogUtils.loge("contentIds=" + contentIds);
            mPresenter.getListAttiRequest(NetUtils.getparams(), contentIds);


        }
    }

    @Override
    public void returnBannerData(List<NewsListBean.ListBean> mBannerList) {

        // For an empty answer that still has to be handled, a "hot" channel swaps in the TV and
        // broadcast header. Clearing isNoBigPic stops repeat empty answers from swapping again,
        // and setting isFirst lets the next non-empty answer reattach the banner.
        if (mBannerList.size() == 0) {
            if (isNoBigPic) {
                if (alias.equals("hot")) {
                    irc.removeHeaderAllView();
                    irc.addHeaderView(contain_headview);
                }
                isNoBigPic = false;
                isFirst = true;
            }
        }

        this.mBannerList = mBannerList;

        // For a non-empty answer outside search mode, while isFirst holds, the banner header
        // replaces any other header. Its top_contain row is hidden unless alias is "hot", and
        // setting isNoBigPic lets a later empty answer switch back once.
        if (mBannerList != null && mBannerList.size() > 0) {
            if (flag != 2 && isFirst) {
                irc.removeHeaderAllView();
                irc.addHeaderView(headview);
                if (!alias.equals("hot")) {
                    top_contain.setVisibility(View.GONE);
                }
                isFirst = false;
                isNoBigPic = true;
            }
        }

        // These lists are built even when the answer is empty, so the banner is restarted with no
        // images.
        List<String> path = new ArrayList<>();
        List<String> title = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            path.add(mBannerList.get(i).getMCarouselImg_s());
            title.add(mBannerList.get(i).getTitle());
        }
        setBanner(path, title);

    }

    @Override
    public void returnRecommendListData(List<NewsListBean.ListBean> list) {
        if (list != null) {
            setRecommendAdapter(list);
        }
    }

    private void setRecommendAdapter(List<NewsListBean.ListBean> list) {
        recommendListAdapter.replaceAll(list);
    }

    @Override
    public void returnPid(String id) {
        // Uses the news list's page size together with the recommendation page number.
        mPresenter.getRecommendListDataRequest(NetUtils.getparams(), null, id, mPageSize, mRecPageNo);
    }

    @Override
    public void returnListAttiData(List<NewsListAttiBean.ResultBean> newsAttiList) {
        // After returnNewsListData has run, mPageNo is one past the loaded page, so that page
        // starts at (mPageNo - 2) * 10. For example, after page 1 mPageNo is 2 and the offset is
        // 0, and after page 2 it is 3 and the offset is 10. Attribute i patches row start + i.
        int start = (mPageNo - 2) * 10;
        for (int i = 0; i < newsAttiList.size(); i++) {
            newListAdapter.get(start + i).setActivityTime(newsAttiList.get(i).getActivityTime());
            newListAdapter.get(start + i).setActivityStatus(newsAttiList.get(i).getActivityStatus());
        }
        // The list is redrawn once, after all the patches.
        newListAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrolltoTop() {
        irc.smoothScrollToPosition(0);
    }

    @Override
    public void returnErrorData() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Any error shows the empty-state view with whatever image and text it last had.
        rl_state.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnBannerClick(final int position) {
        // position indexes the banner list last received, in the same order in which path and
        // title were built.
        onClickItem(mBannerList.get(position));
    }

    /**
     * 点击item
     *
     * @param item
     */
    private void onClickItem(NewsListBean.ListBean item) {
        LogUtils.loge("contentId=" + item.getId());

        // Picks the detail screen by content type. Types 1, 8, 9 and 10 share the web screen, and
        // types not listed are ignored.
        switch (item.getContentType()) {
            case 1://普通新闻
                WebDetailActivity.startAction(getActivity(), item.getUrl(), item.getId());
                break;
            case 2://图集
                PhotoDetailActivity.startAction(getActivity(), item.getId(), ApiConstants.ITEM_TYPE_PHOTO);
                break;
            case 4://视频
                VideoDetailActivity.startAction(getActivity(), item.getId());
                break;
            case 6://专题
                SpecialActivity.startAction(getActivity(), item.getId());
                break;
            case 7://现场
                LogUtils.loge("现场id=" + item.getScene().getId());
                LiveDetailActivity.start(getActivity(), item.getId());
                break;
            case 8://H5
            case 9://H5
            case 10://h5
                WebDetailActivity.startAction(getActivity(), item.getUrl(), item.getId());
                break;
            case 21://视频
                // Types 21 and 22 pass modes 1 and 2 with the item's other URL. The header buttons
                // in onClick use the same two modes with no URL.
                VideoPlayerActivity.startAction(getActivity(), 1, item.getOtherUrl());
                break;
            case 22://视频
                VideoPlayerActivity.startAction(getActivity(), 2, item.getOtherUrl());
                break;
            case 23://视频
                VideoActivity.startAction(getActivity(), item.getOtherUrl(), 1, item.getTitle());
                break;
            case 24://视频
                VideoActivity.startAction(getActivity(), item.getOtherUrl(), 2, item.getTitle());
                break;

        }
    }

    @Override
    public void onClick(View v) {

        // Both headers use these ids, so the buttons in either header open the player.
        switch (v.getId()) {
            case R.id.look_tv:
                VideoPlayerActivity.startAction(getActivity(), 1, null);
                break;
            case R.id.listen_broadcast:
                VideoPlayerActivity.startAction(getActivity(), 2, null);
                break;

        }

    }

    @Override
    protected int getResId() {
        return R.layout.framents_news;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only pauses the shared current player. newOnPause stops it instead.
        VideoViewManager videoViewManager = VideoViewManager.instance();
        if (videoViewManager != null) {
            IjkVideoView videoView = videoViewManager.getCurrentVideoPlayer();
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void newOnPause() {
        VideoViewManager videoViewManager = VideoViewManager.instance();
        if (videoViewManager != null) {
            IjkVideoView videoView = videoViewManager.getCurrentVideoPlayer();
            if (videoView != null && videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
    }


}
