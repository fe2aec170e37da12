/*
 * Shows one video with its title, date, a related-video list and a bottom bar for commenting,
 * saving and sharing. initView reads the content id from the intent, asks the presenter for the
 * detail, the related list and a read-count bump, and sets up the player and the input listeners.
 * The detail callback fills the screen and stores the latest detail and review flag, which the
 * comment, save and bar-visibility code then read. Tapping a related item swaps the playing URL
 * and contentId and requests that item's detail, so later comments and saves apply to it. A layout
 * listener watches the keyboard height to swap the bar icons for a send button.
 */
package calberia.zhtv.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.VideoDetailAdapter;
import calberia.zhtv.ui.main.contract.VideoDetailContract;
import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.VideoDetailListBean;
import calberia.zhtv.ui.main.model.VideoDetailModel;
import calberia.zhtv.ui.main.presenter.VideoDetailPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ShareUtil;

/**
 * Implements the contract view so results can be handed to the return* methods; mPresenter and
 * mModel used below are inherited from BaseActivity.
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter, VideoDetailModel> implements VideoDetailContract.View {

    @BindView(R.id.player)
    IjkVideoView player;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.video_date)
    TextView video_date;
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.detail_bottom_bar_edit)
    EditText input_content;
    @BindView(R.id.detail_bottom_bar_num)
    TextView commentCount;//评论数量
    @BindView(R.id.detail_bottom_bar_comment)
    ImageView commentBar;
    @BindView(R.id.detail_bottom_bar_collection)
    CheckBox btn_store;

    @BindView(R.id.detail_bottom_bar_share)
    ImageView detail_bottom_bar_share;

    @BindView(R.id.emotion_send)
    TextView emotion_send;
    @BindView(R.id.detailvieww)
    RelativeLayout detailvieww;

    /**
     * Kept so the first detail answer can load the cover image into the controller's thumbnail
     * view.
     */
    private StandardVideoController controller;
    /**
     * mPageSize and mPageNum are sent once, with the related-list request in initView, and nothing
     * here changes them, so only page 1 with size 10 is requested.
     */
    private int mPageSize = 10;//每次获取的列表数量
    private int mPageNum = 1;//列表页码
    /**
     * Starts as the intent extra and is replaced when a related item is tapped; comments, saves
     * and CommentActivity always use the current value.
     */
    private String contentId;
    /**
     * Read once in initView for the first detail request; the other requests read USER_ID again so
     * a later login is picked up.
     */
    private String userId;
    private InputMethodManager inputMethodManager;
    /**
     * Inverse of the server flag: server 0 gives 1 here and server 1 gives 0, while any other
     * value keeps the previous value, which starts at 0.
     */
    private int ischeck;// 发表评论时提交的审核标记
    /**
     * Set from each detail answer and raised by one locally when a comment posts without review.
     */
    private int commentAllCount;// 评论数量
    private boolean isFirst = true;//是否是第一次加载视频
    /**
     * Null until the first non-null detail arrives; returnCommentResult and showIcon check for
     * that case.
     */
    private ArticleDetailBean detailBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields and click handlers through VideoDetailActivity_ViewBinding;
        // every view access below depends on this having run.
        ButterKnife.bind(this);
        //输入法管理者
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must use the same key as startAction; if the extra is missing, getStringExtra gives null
        // and that null goes into every request.
        contentId = getIntent().getStringExtra("CONTENT_ID");
        userId = SPUtils.getSharedStringData(this, "USER_ID");


        mPresenter.getArticleDetailRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), contentId);//获取视频详情
        mPresenter.getVideoListDataRequest(NetUtils.getparams(), contentId, mPageSize, mPageNum);//获取相关视频列表

        // A RecyclerView shows no items without a layout manager, so it is set here before any
        // adapter arrives.
        irc.setLayoutManager(new LinearLayoutManager(this));
        initVideoPlayer();
        setInputListener();
        // Only the content opened from the intent is counted here; items tapped later in the
        // related list get no read-count request.
        mPresenter.addReadCountRequest(NetUtils.getparams(), contentId);//文章阅读数量加1

    }

    private void initVideoPlayer() {
        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()//循环播放
                .build();
        player.setPlayerConfig(config);
        controller = new StandardVideoController(this);
        player.setVideoController(controller);

    }

    /**
     * Stores the id under CONTENT_ID, which initView reads back.
     */
    public static void startAction(Context context, String contentId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        context.startActivity(intent);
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

    //获取文章的详情信息数据回调
    @Override
    public void returnArticleDetailData(final ArticleDetailBean detailBeans) {
        // A null answer leaves the previous detail and screen state as they were.
        if (detailBeans == null) {
            return;
        }
        this.detailBean = detailBeans;
        // Only the first answer sets the URL and cover; later answers follow a tap that has
        // already set and started the new URL.
        if (isFirst) {
            player.stopPlayback();
            player.setUrl(detailBeans.getMoVideoPath());
            Glide.with(this)
                    .load(detailBeans.getMCoverImg_s())
                    .into(controller.getThumb());
            isFirst = false;
        }
        video_title.setText(detailBeans.getTitle());
        video_date.setText(detailBeans.getPublishTimeStr() + "  " + detailBeans.getSourceName());


        // Example: server 0 (no review) sets ischeck to 1, server 1 sets it to 0.
        if (detailBeans.getIscheck() == 0) {//评论是否需要审核  0 不需要  1 需要
            ischeck = 1;
        } else if (detailBeans.getIscheck() == 1) {
            ischeck = 0;
        }
        commentAllCount = detailBean.getCommentCount();//评论数量
        // Values other than 0 and 1 leave visibility unchanged. With 1 the edit box is shown again,
        // as a related item that allows comments may follow one that does not.
        if (detailBeans.getIsComment() == 0) {//当前列表是否可以评论
            input_content.setVisibility(View.GONE);
            commentBar.setVisibility(View.GONE);
            commentCount.setVisibility(View.GONE);
        } else if (detailBeans.getIsComment() == 1) {
            commentBar.setVisibility(View.VISIBLE);
            input_content.setVisibility(View.VISIBLE);
            if (detailBeans.getIsShield() == 0) {//是否隐藏评论数目  0.显示  1.不显示
                commentCount.setVisibility(View.VISIBLE);
            } else if (detailBeans.getIsShield() == 1) {
                commentCount.setVisibility(View.GONE);
            }
        }
        // The text is set even while the view is hidden, so the number is current when showIcon or
        // a posted comment makes it visible again.
        commentCount.setText(commentAllCount + "");

        // Store status values other than 0 and 1 leave the checkbox as it was.
        if (detailBean.getStroeStatus() == 0) {
            btn_store.setChecked(false);
        } else if (detailBean.getStroeStatus() == 1) {
            btn_store.setChecked(true);
        }

        // Rebuilt on every detail answer, so sharing uses the item currently shown.
        ShareUtil.getInstance().initShareAction(this, detailBean.getShareUrl(), detailBean.getShareTitle(), detailBean.getShareSummary(), detailBean.getMSharePic_s());
    }


    //获取相关视频列表数据的回调
    @Override
    public void returnVideoListData(final List<VideoDetailListBean.ListBean> listBeans) {
        // Each call builds a new adapter and replaces any earlier one.
        VideoDetailAdapter adapter = new VideoDetailAdapter(this, R.layout.news_item_one_photo_small
                , listBeans);

        irc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                // Uses the list captured for this adapter, so position indexes the same items that
                // are on screen.
                VideoDetailListBean.ListBean listBean = listBeans.get(position);
                // The video switches right away, before that item's detail comes back.
                player.stopPlayback();
                player.setUrl(listBean.getMoVideoPath());
                player.start();
                contentId = listBeans.get(position).getId();
                // The answer goes through returnArticleDetailData with isFirst false, updating
                // title, flags, count, store state and share data but not the URL.
                mPresenter.getArticleDetailRequest(NetUtils.getparams(), SPUtils.getSharedStringData(VideoDetailActivity.this, "USER_ID"), NetUtils.getAppId(), listBeans.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });


    }

    //发表评论完成回调
    @Override
    public void returnCommentResult(final UserResultBean bean) {
        if (bean == null) {
            return;
        }

        // Closes the keyboard once the post has an answer.
        inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Uses the server flag from the latest detail response, not the ischeck field. With 0 the
        // new comment is counted locally right away, and the count is made visible even if the
        // server flag asked to hide it. Without a detail (its request failed) the comment is
        // reported as waiting for review.
        if (detailBean != null && detailBean.getIscheck() == 0) {//评论是否需要审核  0 不需要  1 需要
            ToastUitl.showShort("发表评论成功");
            commentCount.setVisibility(View.VISIBLE);
            // Example: a count of 5 becomes 6 without another detail request.
            commentAllCount = commentAllCount + 1;
            commentCount.setText(commentAllCount + "");
        } else {
            ToastUitl.showShort("发表评论成功,等待审核");
        }
    }

    @Override
    public void returnHandleData(UserResultBean bean) {
    }

    @OnClick(R.id.live_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.detail_bottom_bar_comment)
    public void CommentUI() {
        // Passes the current contentId and the inverted review flag held in ischeck.
        CommentActivity.startAction(VideoDetailActivity.this, contentId, ischeck);
    }

    @OnClick(R.id.detail_bottom_bar_collection)
    public void storeOrcancle() {
        // By the time the click is delivered the CheckBox has already toggled. Checked therefore
        // means the user just asked to save. The user id is read again, as a login may have
        // finished after the screen opened.
        String userId = SPUtils.getSharedStringData(VideoDetailActivity.this, "USER_ID");
        if (btn_store.isChecked()) {
            mPresenter.addStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, contentId);
        } else {
            mPresenter.delStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), contentId);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume back; the screen closes only when it returns
        // false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.detail_bottom_bar_share)
    public void share() {
        // ShareUtil holds the action the last detail answer set up; before any, a tap does nothing.
        if (ShareUtil.getInstance().getmShareAction() != null) {
            ShareUtil.getInstance().getmShareAction().open();
        }
    }

    @OnClick(R.id.detail_bottom_bar_edit)
    public void setInput() {
        // Logged-out taps open login instead of letting the user type; logged-in taps just focus
        // the box.
        if (!SPUtils.getSharedBooleanData(this, "IS_LOGIN")) {
            LoginByPhoneActivity.startAction(VideoDetailActivity.this);
        }
    }

    //评论监听
    private void setInputListener() {
        //内容改变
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
        //视图改变
        detailvieww.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取屏幕的可见区域
                detailvieww.getWindowVisibleDisplayFrame(r);
                //获取屏幕的可见高度
                int screenHeight = detailvieww.getRootView().getHeight();
                // Height of the window hidden below the visible frame, in pixels. Example: root
                // height 1920 and visible bottom 1100 give 820, which is over 200, so the keyboard
                // is treated as open and the icons are hidden.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {

                    hideIcon();
                } else {

                    showIcon();
                }
            }
        });
        //点击发送
        input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Same steps as confirm, for the keyboard's send key.
                    case EditorInfo.IME_ACTION_SEND://点击发送的
                        String userId = SPUtils.getSharedStringData(VideoDetailActivity.this, "USER_ID");
                        String etContent = input_content.getText().toString().trim();
                        // Text that is empty after trimming, such as "   ", is not sent.
                        if (!TextUtils.isEmpty(etContent)) {
                            //发表评论
                            mPresenter.addCommentRequest(NetUtils.getparams(), userId, contentId, 1, etContent, ischeck);
                            // The box is cleared right away, before any answer to the post.
                            input_content.setText("");
                        } else {
                            ToastUitl.showShort("评论内容不能为空");
                        }

                        // Send returns false so the default editor handling still runs; every
                        // other action returns true and is consumed.
                        return false;
                    default:
                        return true;
                }
            }
        });
        //焦点改变
        input_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus closes the keyboard. Gaining focus while logged out opens login,
                // since focus can arrive without a tap reaching setInput.
                if (!hasFocus) {
                    inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    if (!SPUtils.getSharedBooleanData(VideoDetailActivity.this, "IS_LOGIN")) {
                        LoginByPhoneActivity.startAction(VideoDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * While the keyboard is up, the bar shows only the edit box and the send button.
     */
    private void hideIcon() {

        commentBar.setVisibility(View.GONE);
        commentCount.setVisibility(View.GONE);
        detail_bottom_bar_share.setVisibility(View.GONE);
        btn_store.setVisibility(View.GONE);
        emotion_send.setVisibility(View.VISIBLE);
    }

    private void showIcon() {

        // The comment bar and count come back as the latest detail's flags allow (all of it before a detail).
        boolean comments = detailBean == null || detailBean.getIsComment() != 0;
        commentBar.setVisibility(comments ? View.VISIBLE : View.GONE);
        commentCount.setVisibility(comments && (detailBean == null || detailBean.getIsShield() != 1) ? View.VISIBLE : View.GONE);
        detail_bottom_bar_share.setVisibility(View.VISIBLE);
        btn_store.setVisibility(View.VISIBLE);
        emotion_send.setVisibility(View.GONE);
    }

    @OnClick(R.id.emotion_send)
    public void confirm() {
        String etContent = input_content.getText().toString().trim();
        if (!TextUtils.isEmpty(etContent)) {
            String userId = SPUtils.getSharedStringData(VideoDetailActivity.this, "USER_ID");
            mPresenter.addCommentRequest(NetUtils.getparams(), userId, contentId, 1, etContent, ischeck);
            input_content.setText("");
        } else {
            ToastUitl.showShort("评论内容不能为空");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses playback while the screen is not in front; onResume continues it.
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Stops playback when the screen is destroyed so the player does not keep running.
            player.stopPlayback();
        }
    }


}
