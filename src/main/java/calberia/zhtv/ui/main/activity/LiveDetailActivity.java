/*
 * Shows one live scene, picked by the content id given to start, in one of three forms: a pre-live
 * notice, a live stream or a replay. initView reads that id and the stored user id, then asks the
 * presenter for the scene detail, the online count and a read-count bump, and builds the player
 * with its danmaku layer. The presenter answers through the return* callbacks.
 * returnLiveDetailData stores sceneDetail, which the socket, subscribe, send and tab code read
 * later, so those paths need that answer first. Typed chat goes out over a websocket and as a
 * REFRESH_COMMENT bus event, and socket text is drawn as scrolling danmaku over the video.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.util.WindowUtil;
import com.google.gson.Gson;
import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.WebSocket;

import rx.Subscription;

import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.live.BackgroundCacheStuffer;
import calberia.zhtv.ui.main.live.CenteredImageSpan;
import calberia.zhtv.ui.main.live.LiveMultiLiveAdapter;
import calberia.zhtv.ui.main.live.LiveOnlineFragment;
import calberia.zhtv.ui.main.live.LiveScenceStateEnum;
import calberia.zhtv.ui.main.live.VideoItemFragment;
import calberia.zhtv.ui.main.live.contract.LiveDetailContract;
import calberia.zhtv.ui.main.live.model.LiveDetailModel;
import calberia.zhtv.ui.main.live.presenter.LiveDetailPresenter;
import calberia.zhtv.ui.main.model.LiveDetailBean;
import calberia.zhtv.ui.main.model.LiveListBean;
import calberia.zhtv.ui.main.model.NavTabEntity;
import calberia.zhtv.ui.main.model.OnlinecountBean;
import calberia.zhtv.ui.main.model.SocketBean;
import calberia.zhtv.ui.main.model.SocketDanmuBean;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ShareUtil;
import calberia.zhtv.widget.VerticalImageSpan;
import calberia.zhtv.widget.danmu.DanmuVideoController;
import calberia.zhtv.widget.danmu.DanmukuVideoView;

/**
 * Serves as the contract's view, receiving presenter answers; the ViewPager page-change callbacks
 * further down are left empty.
 */
public class LiveDetailActivity extends BaseActivity<LiveDetailPresenter, LiveDetailModel> implements LiveDetailContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.tl_news_tabLayout)
    TabLayout mNewsTabLayout;

    @BindView(R.id.tabViewPager)
    ViewPager mNewsViewPager;

    @BindView(R.id.player)
    DanmukuVideoView detailPlayer;


    @BindView(R.id.detail_bottom_bar_edit)
    EditText input_content;


    @BindView(R.id.detailvieww)
    RelativeLayout detailvieww;
    @BindView(R.id.detail_bottom_bar_comment)
    ImageView bar_comment;
    @BindView(R.id.detail_bottom_bar_num)
    TextView bar_num;

    @BindView(R.id.detail_bottom_bar_collection)
    CheckBox btn_store;
    @BindView(R.id.onlinecount)
    TextView onlinecount;

    @BindView(R.id.ll_adcance_time)
    LinearLayout ll_adcance_time;
    @BindView(R.id.tv_advance_time)
    TextView tv_advance_time;
    @BindView(R.id.btn_appoint)
    TextView btn_appoint;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.detail_bottom_bar_share)
    ImageView detail_bottom_bar_share;

    @BindView(R.id.emotion_send)
    TextView emotion_send;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivDownOrUp)
    ImageView ivDownOrUp;

    @BindView(R.id.rlSwitchSceneLayout)
    RelativeLayout rlSwitchSceneLayout;

    @BindView(R.id.rlTranslateLayout)
    RelativeLayout rlTranslateLayout;

    @BindView(R.id.tab_edit)
    RelativeLayout tab_edit;
    @BindView(R.id.live_back)
    ImageView live_back;
    @BindView(R.id.rl_main_info)
    RelativeLayout rl_main_info;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvVideoTitle)
    TextView videotitle;

    @BindView(R.id.tvSummary)
    TextView tvSummary;

    @BindView(R.id.tvSceneTime)
    TextView sceneTime;
    /**
     * Not annotated with BindView, so ButterKnife leaves it unset.
     */
    ImageView ivSummaryTag;

    /**
     * Detail of the current scene; null until returnLiveDetailData receives a non-null answer.
     */
    private LiveDetailBean sceneDetail;




    /**
     * Danmaku context, parser and view are created together in initDanMuView and handed to the
     * player in initDanmuVideoView.
     */
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private DanmakuView mDanmakuView;
    /**
     * Flipped after each tap on ivDownOrUp; the value before the flip picks which state
     * changePlayStatusWithAnim shows.
     */
    private boolean playerPackaged = false;



    private BaseFragmentAdapter fragmentAdapter;
    private Subscription subscription;
    private InputMethodManager inputMethodManager;
    private String contentId;
    LiveListBean liveli;
    OnlinecountBean linenum;
    /**
     * Mirrors the server's subscribe flag (0 or 1) and picks whether the appoint button cancels or
     * makes a booking.
     */
    private boolean isSubs;
    private String userId;
    /**
     * Inverted copy of the detail's ischeck flag, passed to each VideoItemFragment.
     */
    private int ischeck;

    private PlayerConfig config;

    /**
     * Records which subscribe request was sent last, so returnSubsLiveData knows which label to
     * show on success.
     */
    private int subs_type;
    private DanmuVideoController controller;
    private LiveMultiLiveAdapter liveMultiLiveAdapter = null;
    private ArrayList<NavTabEntity> navTabEntities = null;
    private List<Fragment> fragments = null;
    /**
     * Tab titles in the same order as the fragments built in setupViewPager.
     */
    private List<String> tabNames = new ArrayList<>();
    private boolean isLogin;
    /**
     * Set once the websocket opens; chat is only sent over the socket while it is true.
     */
    private boolean isOpen = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Opens this screen for one scene; initView reads the id back under the same CONTENT_ID key.
     */
    public static void start(Context context, String contentId) {
        Intent starter = new Intent(context, LiveDetailActivity.class);
        starter.putExtra("CONTENT_ID", contentId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // Binding must come first, since every later step touches bound views.
        ButterKnife.bind(this);


        bar_comment.setVisibility(View.GONE);
        bar_num.setVisibility(View.GONE);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // contentId and userId are read here because the three requests below and later collection
        // and tab code use them.
        contentId = getIntent().getStringExtra("CONTENT_ID");
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        mPresenter.getLiveDetailDataRequest(NetUtils.getparams(), contentId, userId, NetUtils.getAppId());
        mPresenter.getAddOnlineCountDataRequest(NetUtils.getparams(), contentId, NetUtils.getAppId());
        mPresenter.getOnLineCountDataRequest(NetUtils.getparams(), contentId);
        // Example: playerPackaged starts false, so the first tap hides rlTranslateLayout with the
        // down icon and sets the flag true; the next tap shows it again with the up icon.
        ivDownOrUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePlayStatusWithAnim(playerPackaged);
                playerPackaged = !playerPackaged;
            }
        });
        // Cached here, although appoint, confirm and the send action read the login flag again at
        // the moment they run.
        isLogin = SPUtils.getSharedBooleanData(this, "IS_LOGIN");
        setInputListener();
        // The player and controller must exist before returnLiveDetailData arrives, because the
        // LIVING branch calls controller.setLive and returnLiveListData loads into
        // controller.getThumb.
        initDanmuVideoView();
        //新增当前文章阅读量
        mPresenter.addReadCountRequest(NetUtils.getparams(), contentId);
    }




    /**
     * Connects to the chat socket and keeps the Subscription so onDestroy and onBackPressed can
     * close it.
     */
    private void initWebSocket() {
        subscription = RxWebSocket.get(Api.WEBSOCKET_HOST).subscribe(new WebSocketSubscriber() {
            @Override
            protected void onOpen(@NonNull WebSocket webSocket) {
                LogUtils.loge("已连接");
                isOpen = true;
                SocketBean socketBean = new SocketBean();
                socketBean.setObjId(sceneDetail.getSceneId());
                socketBean.setUserId(SPUtils.getSharedStringData(LiveDetailActivity.this, "USER_ID"));
                socketBean.setWscode("0");
                socketBean.setSign(NetUtils.getSign());
                socketBean.setTimestamp(NetUtils.currentTime());
                String loginData = new Gson().toJson(socketBean);
                webSocket.send(loginData);
            }

            @Override
            protected void onMessage(@NonNull String text) {

                getMessage(text);
            }

            @Override
            protected void onReconnect() {
                super.onReconnect();
            }

            @Override
            protected void onClose() {
                super.onClose();
                LogUtils.loge("");
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


        });
    }


    /**
     * Only toggles visibility and the arrow icon; it does not animate.
     */
    private void changePlayStatusWithAnim(boolean playerPackaged) {
        if (playerPackaged) {
            rlTranslateLayout.setVisibility(View.VISIBLE);
            ivDownOrUp.setImageResource(R.drawable.iv_column_up);
        } else {
            rlTranslateLayout.setVisibility(View.GONE);
            ivDownOrUp.setImageResource(R.drawable.iv_column_down);
        }

    }

    /**
     * Moves rl_main_info from its own y to rlTranslateLayout's y over 1500 ms; fill-after keeps
     * the view drawn at the end position.
     */
    private void startAnimUpOrDown() {
        Animation translateAnimation = new TranslateAnimation(0, 0, rl_main_info.getY(), rlTranslateLayout.getY());
        translateAnimation.setDuration(1500);
        rl_main_info.setAnimation(translateAnimation);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.start();
    }

    public void errorVisible(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorTip(String msg) {
    }


    @Override
    public void returnLiveDetailData(LiveDetailBean data) {
        if (data == null) {
            return;
        }
        iv_share.setVisibility(View.VISIBLE);
        sceneDetail = data;

        ShareUtil.getInstance().initShareAction(this, sceneDetail.getShareUrl(), sceneDetail.getShareTitle(), sceneDetail.getShareSummary(), sceneDetail.getMSharePic_s());

        videotitle.setText(data.getTitle());
        sceneTime.setText("现场开始于" + data.getBegintimeStr());


        if (TextUtils.isEmpty(data.getDescription())) {
            tvSummary.setVisibility(View.GONE);
        } else {
            // The two leading spaces leave room for the icon: the span covers index 0, replacing
            // the first space, and the second space separates the icon from the text.
            SpannableString spannableString = new SpannableString("  " + data.getDescription());
            Drawable drawable = getResources().getDrawable(R.drawable.iv_summary_tag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSummary.setText(spannableString);
        }
        // A socket is opened for LIVING, END and any other non-waiting state.
        if (data.getSceneState() != LiveScenceStateEnum.WAITTING) {
            initWebSocket();
        }

        // For scene type 2 the stream addresses come from a separate list request, answered in
        // returnLiveListData, instead of from this detail.
        if (data.getSceneType() == 2) {
            mPresenter.getLiveListDataRequest(NetUtils.getparams(), sceneDetail.getSceneId());
        }
        if (data.getSceneState() == LiveScenceStateEnum.WAITTING) {
            tab_edit.setVisibility(View.GONE);
        }


        // A flag other than 0 or 1 leaves isSubs at its previous value.
        if (data.getIsSubscribe() == 0) {
            isSubs = false;
        } else if (data.getIsSubscribe() == 1) {
            isSubs = true;
        }
        // Set before the comments tab is made below, which takes it.
        if (data.getIscheck() == 0) {
            ischeck = 1;
        } else if (data.getIscheck() == 1) {
            ischeck = 0;
        }
        switch (sceneDetail.getSceneState()) {
            // Pre-live: the player is hidden and the booking button and start time are shown in
            // its place.
            case LiveScenceStateEnum.WAITTING:
                //直播前
                rl_main_info.setVisibility(View.GONE);
                ll_adcance_time.setVisibility(View.VISIBLE);
                rl_toolbar.setVisibility(View.VISIBLE);
                onlinecount.setVisibility(View.GONE);
                tvTitle.setText("直播预告");
                detailPlayer.setVisibility(View.GONE);
                btn_appoint.setVisibility(View.VISIBLE);
                tv_advance_time.setText("本次直播于" + sceneDetail.getBegintimeStr() + "开始");
                // The label tells the user what a tap will do, so a booked scene offers
                // cancelling.
                if (sceneDetail.getIsSubscribe() == 0) {
                    btn_appoint.setText("预约直播");
                } else if (sceneDetail.getIsSubscribe() == 1) {
                    btn_appoint.setText("取消预约");
                }
                // The share icon is wired here only for the waiting state; its share action was
                // prepared by initShareAction above.
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil.getInstance().getmShareAction().open();
                    }
                });
                break;
            case LiveScenceStateEnum.LIVING:
                // Only type 1 gets its URL and playback here; type 2 gets its URL later in
                // returnLiveListData.
                if (sceneDetail.getSceneType() == 1) {
                    detailPlayer.setUrl(data.getLiveAddress());
                    detailPlayer.start();
                    controller.setLive();
                }
                detailPlayer.setVisibility(View.VISIBLE);
                live_back.setVisibility(View.VISIBLE);
                rl_toolbar.setVisibility(View.GONE);
                rl_main_info.setVisibility(View.VISIBLE);
                setupViewPager();
                //直播中
                break;
            case LiveScenceStateEnum.END:
                detailPlayer.setVisibility(View.VISIBLE);
                live_back.setVisibility(View.VISIBLE);
                rl_toolbar.setVisibility(View.GONE);
                rl_main_info.setVisibility(View.VISIBLE);
                //直播后
                if (sceneDetail.getLivePlaybackAddressList() == null) {
                    detailPlayer.setUrl(null);
                } else {
                    if (data.getLivePlaybackAddressList() != null) {
                        if (data.getLivePlaybackAddressList().size() > 0)
                            detailPlayer.setUrl(data.getLivePlaybackAddressList().get(0));
                    }
                }
                setupViewPager();
                break;
            default:
                break;
        }


        // isShield 0 shows the input and any other value hides it.
        if (data.getIsShield() == 0) {
            //关闭
            input_content.setVisibility(View.VISIBLE);
        } else {
            input_content.setVisibility(View.GONE);
        }
        // Before the live (state 1) no socket is opened, so the bar hidden above stays hidden.
        if (data.getSceneState() != LiveScenceStateEnum.WAITTING) {
            tab_edit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the danmaku layer first because the player needs the view, context and parser when
     * the layer is added.
     */
    private void initDanmuVideoView() {
        initDanMuView();
        detailPlayer.addDanmukuView(mDanmakuView, mContext, mParser);
        // Looping makes a replay start over when it reaches the end.
        config = new PlayerConfig.Builder()
                .setLooping() // 循环播放
                .build();
        detailPlayer.setPlayerConfig(config);
        // The controller gets the same danmaku view the player holds, so both work on one overlay.
        controller = new DanmuVideoController(this);
        controller.setDanmuView(this, mDanmakuView);
        detailPlayer.setVideoController(controller);
    }

    /**
     * Scrolling danmaku is capped at 5 lines and overlap is blocked for scrolling and top-fixed
     * items; the view starts hidden.
     */
    private void initDanMuView() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuView = new DanmakuView(this);
        mContext = DanmakuContext.create();
        // Strokes are drawn 3 wide, text and scroll speed are scaled by 1.2, items keep a 40
        // margin, and repeated text is not merged.
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(this), null) // 绘制背景使用BackgroundCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        if (mDanmakuView != null) {
            // The parser yields an empty set, because all items are added live through addDanmaku
            // rather than loaded from a source.
            mParser = new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Drawing starts only after the view reports prepared.
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }

                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // A tap is consumed only when there is a last item under it; otherwise false
                    // lets it pass on.
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }
            });
            mDanmakuView.showFPS(false);
            // 开启弹幕绘制缓存
            mDanmakuView.enableDanmakuDrawingCache(true);
            mDanmakuView.hide();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read but not used.
        int orientation = newConfig.orientation;
    }


    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }


    /**
     * Builds the tab pages for the scene. Type 2 gets a live-list page and a chat page, type 1
     * gets only the chat page with the tab indicator height set to 0, and any other type gets no
     * pages. The existing adapter is refilled rather than replaced when one exists.
     */
    private void setupViewPager() {
        List<Fragment> data = new ArrayList<>();
        if (sceneDetail.getSceneType() == 2) {
            tabNames.add("现场直播");
            tabNames.add("边看边聊");
            data.add(LiveOnlineFragment.newInstance(sceneDetail.getSceneId()));
            // ischeck must already be set, which returnLiveDetailData does before it calls this
            // method.
            data.add(VideoItemFragment.newInstance(contentId, ischeck));
        } else if (sceneDetail.getSceneType() == 1) {
            tabNames.add("边看边聊");
            mNewsTabLayout.setSelectedTabIndicatorHeight(0);
            data.add(VideoItemFragment.newInstance(contentId, ischeck));
        }

        if (fragmentAdapter == null)
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), data, tabNames);
        else
            fragmentAdapter.setFragments(getSupportFragmentManager(), data, tabNames);
        mNewsViewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles; the listener below also
        // moves the pager to the tab's position.
        mNewsTabLayout.setupWithViewPager(mNewsViewPager);
        mNewsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mNewsViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mNewsViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mNewsViewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player here stops audio while the screen is not in front.
        detailPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // The socket is closed before the player is released and before the base class tears down.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        detailPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen the socket stays open, because the player's onBackPressed may consume the
        // press, and the activity only finishes when it returns false.
        if (subscription != null && !detailPlayer.isFullScreen()) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (!detailPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.iv_back})
    public void back() {
        finish();
    }



    @OnClick({R.id.live_back})
    public void liveBack() {
        finish();
    }

    /**
     * Sends a cancel (type 0) when already booked and a booking (type 1) otherwise. subs_type is
     * set before the request so the answer can be matched. Without a stored login, the phone login
     * screen opens instead.
     */
    @OnClick({R.id.btn_appoint})
    public void appoint() {
        boolean isLogin = SPUtils.getSharedBooleanData(this, "IS_LOGIN");
        String userId = SPUtils.getSharedStringData(this, "USER_ID");
        // The push client id is sent with the request along with the user id.
        String gt_clientId = SPUtils.getSharedStringData(this, "GE_TUI_DEVICES");
        if (isLogin) {
            if (isSubs) {
                subs_type = 0;
                mPresenter.getSubsLiveDataRequest(NetUtils.getparams(), subs_type, sceneDetail.getSceneId(), userId, gt_clientId);
            } else {
                subs_type = 1;
                mPresenter.getSubsLiveDataRequest(NetUtils.getparams(), subs_type, sceneDetail.getSceneId(), userId, gt_clientId);

            }
        } else {
            LoginByPhoneActivity.startAction(this);
        }
    }


    @Override
    public void returnSubsLiveData(OnlinecountBean data) {
        switch (subs_type) {
            case 0:
                if (data != null) {
                    if (data.getStatus().equals("200")) {
                        btn_appoint.setText("预约直播");
                        isSubs = false;
                    }
                }
                break;
            case 1:
                if (data != null) {
                    if (data.getStatus().equals("200")) {
                        btn_appoint.setText("取消预约");
                        isSubs = true;
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void returnLiveListData(final List<LiveListBean.ListBean> listBeans) {
        if (listBeans == null) {
            return;
        }
        if (listBeans.size() > 1) {//多直播源
            tvSummary.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            rlSwitchSceneLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            LiveMultiLiveAdapter adapter = new LiveMultiLiveAdapter(this, R.layout.item_multi_live, listBeans);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                    // Switching sources stops and releases the player before the new cover and URL
                    // are set; playback is not restarted here.
                    detailPlayer.stopPlayback();
                    detailPlayer.release();

                    Glide.with(LiveDetailActivity.this).load(listBeans.get(position).getLiveCoverImg_s()).into(controller.getThumb());
                    // Live type 3 plays the first recorded address, skipping the URL when there is
                    // none; any other type uses the live address.
                    if (listBeans.get(position).getLiveType() != 3) {
                        detailPlayer.setUrl(listBeans.get(position).getLiveAddress());
                    } else {
                        if (listBeans.get(position).getLivePlaybackAddressList() != null) {
                            if (listBeans.get(position).getLivePlaybackAddressList().size() > 0)
                                detailPlayer.setUrl(listBeans.get(position).getLivePlaybackAddressList().get(0));
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                    return false;
                }
            });
        } else {//单直播源
            tvSummary.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            rlSwitchSceneLayout.setVisibility(View.GONE);
        }
        // Example: an empty list loads the scene logo as the thumbnail and gives the player a null
        // URL.
        if (listBeans.size() == 0) {
            Glide.with(this).load(sceneDetail.getMLogo_s()).into(controller.getThumb());
            detailPlayer.setUrl(null);
        } else {
            //加载图片, 设置url
            Glide.with(this).load(listBeans.get(0).getLiveCoverImg_s()).into(controller.getThumb());
            if (listBeans.get(0).getLiveType() != 3) {
                detailPlayer.setUrl(listBeans.get(0).getLiveAddress());
            } else {
                List<String> livePlaybackAddressList = listBeans.get(0).getLivePlaybackAddressList();
                // A type 3 entry with no playback list, or an empty one, leaves the player URL
                // untouched.
                if (livePlaybackAddressList == null) {
                } else {
                    if (livePlaybackAddressList.size() > 0) {
                        detailPlayer.setUrl(listBeans.get(0).getLivePlaybackAddressList().get(0));
                    }
                }
            }
        }

    }

    private void setInputListener() {
        input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs on every layout pass. A gap of more than 200 px between the root view's height and
        // the visible bottom is taken as an open keyboard. Example: a root 1920 high with the
        // visible frame ending at 1100 gives 820, so the send button replaces the icons.
        detailvieww.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    detailvieww.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = detailvieww.getRootView().getHeight();
                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    int heightDifference = screenHeight - r.bottom;
                    if (heightDifference > 200) {
                        hideIcon();
                    } else {
                        showIcon();
                    }
                });
        // Handles only the keyboard's send action. It sends the trimmed text over the socket when
        // open, always posts it to the comment list, and clears the field; it returns false for
        // send and true, consuming the action, for any other action.
        input_content.setOnEditorActionListener((view, i, keyEvent) -> {
            //发送按钮的监听
            if (i == EditorInfo.IME_ACTION_SEND) {
                if (SPUtils.getSharedBooleanData(getBaseContext(), "IS_LOGIN")) {
                    String content = input_content.getText().toString().trim();

                    SocketDanmuBean messageBean = new SocketDanmuBean();
                    messageBean.setTxt(content);
                    messageBean.setObjId(sceneDetail.getSceneId());

                    LogUtils.loge("开了-" + isOpen);

                    if (isOpen) {
                        RxWebSocket.send(Api.WEBSOCKET_HOST, new Gson().toJson(messageBean));
                    }
                    mRxManager.post("REFRESH_COMMENT", content);
                    input_content.setText("");


                } else {
                    // A user who is not logged in is sent to log in and nothing is sent.
                    LoginByPhoneActivity.startAction(this);
                }
                return false;
            }
            return true;
        });

        // When the field loses focus the soft keyboard is closed.
        input_content.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }


    /**
     * Keyboard open: the share and collect icons give way to the send button.
     */
    private void hideIcon() {
        bar_comment.setVisibility(View.GONE);
        bar_num.setVisibility(View.GONE);
        detail_bottom_bar_share.setVisibility(View.GONE);
        btn_store.setVisibility(View.GONE);
        emotion_send.setVisibility(View.VISIBLE);
    }

    /**
     * Keyboard closed: the share and collect icons come back; bar_num is not touched here, so it
     * keeps the state initView gave it.
     */
    private void showIcon() {
        bar_comment.setVisibility(View.GONE);
        detail_bottom_bar_share.setVisibility(View.VISIBLE);
        btn_store.setVisibility(View.VISIBLE);
        emotion_send.setVisibility(View.GONE);

    }


    @Override
    public void returnAddOnlineCountData(OnlinecountBean data) {

    }

    /**
     * Each frame is parsed as a SocketDanmuBean and only its text is drawn.
     */
    private void getMessage(String text) {
        Gson gson = new Gson();
        SocketDanmuBean result = gson.fromJson(text, SocketDanmuBean.class);
        addDanmaku(result.getTxt());
    }

    @OnClick({R.id.detail_bottom_bar_collection})
    public void storeOrcancle() {
        String userId = SPUtils.getSharedStringData(this, "USER_ID");
        // The checkbox has already changed state when the click arrives, so checked means add to
        // the collection and unchecked means remove.
        if (btn_store.isChecked()) {
            mPresenter.addStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, contentId);
        } else {
            mPresenter.delStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), contentId);
        }
    }

    /**
     * Same path as the keyboard send action, except that empty text is rejected with a toast and
     * the keyboard is closed after sending.
     */
    @OnClick({R.id.emotion_send})
    public void confirm() {
        boolean isLogin = SPUtils.getSharedBooleanData(this, "IS_LOGIN");
        if (isLogin) {
            String content = input_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUitl.showShort("评论内容不能为空");
            } else {

                SocketDanmuBean messageBean = new SocketDanmuBean();
                messageBean.setTxt(content);
                messageBean.setObjId(sceneDetail.getSceneId());

                LogUtils.loge("开了-" + isOpen);

                // With the socket not yet open, the text still reaches the local comment list
                // through the bus post but is not broadcast.
                if (isOpen) {
                    RxWebSocket.send(Api.WEBSOCKET_HOST, new Gson().toJson(messageBean));
                }
                mRxManager.post("REFRESH_COMMENT", content);
                input_content.setText("");
                inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            LoginByPhoneActivity.startAction(this);
        }

    }


    /**
     * Adds one item built from an icon plus fixed text, drawn in red with a white shadow; it first
     * sets a background stuffer on the shared context.
     */
    public void addDanmakuWithDrawable() {
        mContext.setCacheStuffer(new BackgroundCacheStuffer(this), null);

        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round);
        // The icon is sized to 20 dp square before it goes into the span.
        int size = WindowUtil.dp2px(this, 20);
        drawable.setBounds(0, 0, size, size);
        danmaku.text = createSpannable(drawable);
        danmaku.priority = 0;
        danmaku.isLive = false;
        // The item is scheduled 1200 ms past the view's current time, so it appears just after
        // being added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = WindowUtil.sp2px(this, 12);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = Color.WHITE;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Draws one line of chat text in white at 15 sp with 30 padding. It sets the plain spanned
     * stuffer on the shared context first, replacing any stuffer set before.
     */
    public void addDanmaku(String text) {
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null);

        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = WindowUtil.sp2px(this, 15);
        danmaku.textColor = Color.WHITE;
        danmaku.padding = 30;
        mDanmakuView.addDanmaku(danmaku);

    }

    /**
     * The image span covers all six characters of the placeholder text, so the icon replaces them
     * and the appended text follows it.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("自定义弹幕");
        return spannableStringBuilder;
    }

    @OnClick({R.id.detail_bottom_bar_share})
    public void share() {
        // ShareUtil holds the action the last detail answer set up; before any, a tap does nothing.
        if (ShareUtil.getInstance().getmShareAction() != null) {
            ShareUtil.getInstance().getmShareAction().open();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    /**
     * The online count arrives in the answer's msg field; a null answer leaves the label
     * unchanged.
     */
    @Override
    public void returnOnLineCountData(OnlinecountBean data) {
        if (data != null) {
            onlinecount.setText("在线人数：" + data.getMsg());
        }
    }

    @Override
    public void returnHandleData(UserResultBean data) {

    }
}
