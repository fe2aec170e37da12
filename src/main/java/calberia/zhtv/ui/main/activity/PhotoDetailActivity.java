/*
 * Shows a swipeable gallery of full-size images for one content item, with a bottom bar for
 * commenting, collecting and sharing. initView reads the intent extras, asks the presenter for the
 * detail data and a read-count bump, and wires the input listeners. returnPhotoDetailData later
 * builds one PhotoDetailFragment per image according to photo_type, installs the pager, and sets
 * the comment, count, collection and share state from the server answer. A global layout listener
 * swaps the bar between its normal icons and the send button as the keyboard comes and goes. A
 * "PHOTO_TAB_CLICK" event toggles the caption panel, and comments go out through the presenter,
 * which reports back via returnCommentResult.
 */
package calberia.zhtv.ui.main.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

import com.pdmi.common.base.BaseFragmentAdapter;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.pdmi.common.commonwidget.ViewPagerFixed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.api.ApiConstants;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.PhotoDetailContract;
import calberia.zhtv.ui.main.fragment.PhotoDetailFragment;
import calberia.zhtv.ui.main.model.NewsPhotoBean;
import calberia.zhtv.ui.main.model.NewsPhotoDetail;
import calberia.zhtv.ui.main.model.PhotoDetailModel;
import calberia.zhtv.ui.main.presenter.PhotoDetailPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ShareUtil;
import calberia.zhtv.widget.BottomLayout;

public class PhotoDetailActivity extends BaseActivity<PhotoDetailPresenter, PhotoDetailModel> implements PhotoDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.tab_edit)
    RelativeLayout tab_edit;
    @BindView(R.id.bottom_container)
    BottomLayout bottom_container;
    @BindView(R.id.detail_bottom_bar_edit)
    EditText input_content;
    @BindView(R.id.detail_bottom_bar_num)
    TextView commentCount;
    @BindView(R.id.detail_bottom_bar_comment)
    ImageView commentBar;
    @BindView(R.id.detail_bottom_bar_collection)
    CheckBox btn_store;
    @BindView(R.id.photo_bottom_line)
    View photo_bottom_line;
    @BindView(R.id.detail_bottom_bar_share)
    ImageView detail_bottom_bar_share;
    @BindView(R.id.emotion_send)
    TextView emotion_send;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.detailvieww)
    RelativeLayout detailvieww;
    /**
     * Pages for the pager, one per image. createFragment clears and refills this list on each
     * detail answer before the adapter receives it.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();
    /**
     * Read from the "photo_detail" extra. It supplies the image list and start index for
     * ITEM_WEB_PHOTO, and the titles that getTitle returns for any type except ITEM_TYPE_PHOTO.
     */
    private NewsPhotoDetail mNewsPhotoDetail;
    /**
     * Decides which list createFragment reads images from and how setPhotoDetailTitle labels a
     * page. It is -1 when the extra is absent.
     */
    private int photo_type;
    /**
     * Image list from the last detail answer. For ITEM_TYPE_PHOTO, page position indexes it
     * directly for titles and descriptions.
     */
    private List<NewsPhotoBean.ListBean> newsPhotoBean;
    private InputMethodManager inputMethodManager;

    private String userId;
    /**
     * Full-size URLs passed by the second startAction. Only ITEM_LIVE_PHOTO pages are built from
     * it.
     */
    private List<String> photoBigList;
    private String contentId;
    /**
     * Inverse of the server's ischeck: 0 becomes 1 and 1 becomes 0. Any other value keeps the
     * earlier value, which is 0 at first. It goes to CommentActivity and to every comment request,
     * and in returnCommentResult it decides whether a posted comment is counted at once.
     */
    private int ischeck;
    /**
     * Server comment count, raised locally for each comment counted at once, so the bar updates
     * without a new request.
     */
    private int commentAllCount;
    /**
     * What the server's isComment and isShield last allowed; showIcon brings back only these.
     */
    private boolean showComment = true;
    private boolean showCommentCount = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_photo_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tab_edit.setBackgroundColor(getResources().getColor(R.color.alpha_15_white));
        input_content.setTextColor(Color.WHITE);
        input_content.setBackgroundResource(R.drawable.night_bg_input);
        photo_bottom_line.setBackgroundResource(R.color.photo_line_bottom);
        input_content.setCursorVisible(true);
        // Read once for the detail request. Collection and comment sends read it again at send
        // time.
        userId = SPUtils.getSharedStringData(this, "USER_ID");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Extras that were not put leave these fields null, and photo_type falls back to -1.
        mNewsPhotoDetail = (NewsPhotoDetail) getIntent().getSerializableExtra("photo_detail");
        photoBigList = (List<String>) getIntent().getSerializableExtra("PHOTO_BIG_LIST");
        photo_type = getIntent().getIntExtra("photo_type", -1);
        contentId = getIntent().getStringExtra("contentId");
        //请求数据
        mPresenter.getPhotoDetailDataRequest(NetUtils.getparams(), userId, contentId, NetUtils.getAppId());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setInputListener();
        // Only ITEM_TYPE_PHOTO keeps the comment input row. Every other type hides it right away.
        if (photo_type != ApiConstants.ITEM_TYPE_PHOTO) {
            tab_edit.setVisibility(View.GONE);
        }
        // Sent each time the activity is created, with no user id, alongside the detail request.
        mPresenter.addReadCountRequest(NetUtils.getparams(), contentId);
    }


    /**
     * Opens the viewer with only the type and content id, so photoBigList stays null.
     */
    public static void startAction(Context context, String contentId, int photo_type) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("photo_type", photo_type);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    /**
     * Carries the full-size URL list that ITEM_LIVE_PHOTO pages need. The list is cast to
     * Serializable, so the caller must pass a serializable List such as an ArrayList.
     */
    public static void startAction(Context context, List<String> data, int photo_type, String contentId) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("PHOTO_BIG_LIST", (Serializable) data);
        intent.putExtra("photo_type", photo_type);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered each time the activity starts. Each event checks the panel's current
        // visibility to decide the direction: visible goes from 0.9 to 0.5 alpha and then
        // INVISIBLE, anything else goes from 0.5 to 0.9 and then VISIBLE.
        mRxManager.on("PHOTO_TAB_CLICK", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (bottom_container.getVisibility() == View.VISIBLE) {
                    startAnimation(View.INVISIBLE, 0.9f, 0.5f);
                } else {
                    startAnimation(View.VISIBLE, 0.5f, 0.9f);
                }
            }
        });
    }

    /**
     * 播放动画
     */
    private void startAnimation(int type, float start, float end) {
        // The new visibility is applied only in onAnimationEnd. The panel keeps its old visibility
        // for the 100 ms, and a cancelled animation leaves it unchanged.
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(bottom_container, "alpha", start, end)
                .setDuration(100);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                bottom_container.setVisibility(type);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();
    }

    /**
     * Each page gets its image URL under "photo_detail_imgsrc". The source depends on type: the
     * server list for ITEM_TYPE_PHOTO, the extra's image list for ITEM_WEB_PHOTO, and photoBigList
     * for ITEM_LIVE_PHOTO. Any other type leaves the list empty.
     */
    private void createFragment(int photoType) {
        mPhotoDetailFragmentList.clear();
        if (photoType == ApiConstants.ITEM_TYPE_PHOTO) {
            for (NewsPhotoBean.ListBean bean : newsPhotoBean) {
                PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", bean.getImgPath());
                photoDetailFragment.setArguments(bundle);
                mPhotoDetailFragmentList.add(photoDetailFragment);
            }
        } else if (photoType == ApiConstants.ITEM_WEB_PHOTO) {
            for (NewsPhotoDetail.ImgListBean bean : mNewsPhotoDetail.getImgList()) {
                PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", bean.getUrl());
                photoDetailFragment.setArguments(bundle);
                mPhotoDetailFragmentList.add(photoDetailFragment);
            }
        } else if (photoType == ApiConstants.ITEM_LIVE_PHOTO) {
            //大图集合
            for (String str : photoBigList) {
                PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("photo_detail_imgsrc", str);
                photoDetailFragment.setArguments(bundle);
                mPhotoDetailFragmentList.add(photoDetailFragment);
            }
        }
    }

    /**
     * 键盘出现: 隐藏 分享 评论 收藏, 显示发送按钮
     */
    private void hideIcon() {
        commentBar.setVisibility(View.GONE);
        commentCount.setVisibility(View.GONE);
        detail_bottom_bar_share.setVisibility(View.GONE);
        btn_store.setVisibility(View.GONE);
        emotion_send.setVisibility(View.VISIBLE);

    }

    /**
     * 键盘消除: 显示 分享 评论 收藏, 隐藏发送按钮
     */
    private void showIcon() {
        // Share and collection always come back. The comment icon and count come back only as far
        // as the last detail answer allowed them.
        commentBar.setVisibility(showComment ? View.VISIBLE : View.GONE);
        commentCount.setVisibility(showCommentCount ? View.VISIBLE : View.GONE);
        detail_bottom_bar_share.setVisibility(View.VISIBLE);
        btn_store.setVisibility(View.VISIBLE);
        emotion_send.setVisibility(View.GONE);
    }

    /**
     * Creates a new adapter over the current page list, and page changes relabel the caption
     * through setPhotoDetailTitle. For ITEM_WEB_PHOTO the pager jumps to the extra's start index.
     */
    private void initViewPager() {
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mPhotoDetailFragmentList);
        viewpager.setAdapter(baseFragmentAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPhotoDetailTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (photo_type == ApiConstants.ITEM_WEB_PHOTO) {
            viewpager.setCurrentItem(mNewsPhotoDetail.getIndex());
        }
    }

    /**
     * Live photos get no caption. Web photos hide the caption panel and show a counter instead:
     * position 2 of 5 pages gives "3/5". Other types format photo_detail_title with the 1-based
     * position, the page count and getTitle's title, and ITEM_TYPE_PHOTO also shows that bean's
     * description.
     */
    public void setPhotoDetailTitle(int position) {
        if (photo_type == ApiConstants.ITEM_LIVE_PHOTO) {
            return;
        } else if (photo_type == ApiConstants.ITEM_WEB_PHOTO) {
            bottom_container.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText((position + 1) + "/" + mPhotoDetailFragmentList.size());
        } else {
            String title = getTitle(position);
            bottom_container.setTtitle(getString(R.string.photo_detail_title, (position + 1), mPhotoDetailFragmentList.size(), title));
        }
        if (photo_type == ApiConstants.ITEM_TYPE_PHOTO) {
            bottom_container.setContent(newsPhotoBean.get(position).getDescription());
        }
    }


    /**
     * The position must be in range for whichever list is read: the server list for
     * ITEM_TYPE_PHOTO, the extra's image list otherwise.
     */
    private String getTitle(int position) {
        if (photo_type == ApiConstants.ITEM_TYPE_PHOTO) {
            return newsPhotoBean.get(position).getTitle();
        } else {
            return mNewsPhotoDetail.getImgList().get(position).getTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void returnPhotoDetailData(NewsPhotoBean bean) {
        // A null answer is ignored, and no pages or pager adapter are created.
        if (bean == null)
            return;
        newsPhotoBean = bean.getList();
        // Pages must exist before initViewPager gives the list to the adapter and before
        // setPhotoDetailTitle reads its size.
        createFragment(photo_type);
        initViewPager();
        if (photo_type != ApiConstants.ITEM_LIVE_PHOTO) {
            // The first page's caption is set directly. Web photos are then relabelled for their
            // start index, which initViewPager also selected.
            setPhotoDetailTitle(0);
        }
        if (photo_type == ApiConstants.ITEM_WEB_PHOTO) {
            setPhotoDetailTitle(mNewsPhotoDetail.getIndex());
        }
        // Example: a server ischeck of 0 gives ischeck 1, so a comment posted later raises the
        // count at once.
        if (bean.getIscheck() == 0) {
            ischeck = 1;
        } else if (bean.getIscheck() == 1) {
            ischeck = 0;
        }

        commentAllCount = bean.getCommentCount();
        // isComment 0 hides the input, the icon and the count, and clears both flags so showIcon
        // keeps them hidden. 1 shows the icon and lets isShield decide the count. Any other value
        // leaves the views and flags as they were.
        if (bean.getIsComment() == 0) {
            input_content.setVisibility(View.GONE);
            commentBar.setVisibility(View.GONE);
            input_content.setVisibility(View.GONE);
            commentCount.setVisibility(View.GONE);
            showComment = showCommentCount = false;
        } else if (bean.getIsComment() == 1) {
            commentBar.setVisibility(View.VISIBLE);
            showComment = true;
            if (bean.getIsShield() == 0) {
                commentCount.setVisibility(View.VISIBLE);
                showCommentCount = true;
            } else if (bean.getIsShield() == 1) {
                commentCount.setVisibility(View.GONE);
                showCommentCount = false;
            }
        }
        // The text is set even when the count is hidden, so it is correct if the count is shown
        // later.
        commentCount.setText(commentAllCount + "");
        // Only 0 or 1 changes the collection box; other values leave it as it was.
        if (bean.getStroeStatus() == 0) {
            btn_store.setChecked(false);
        } else if (bean.getStroeStatus() == 1) {
            btn_store.setChecked(true);
        }

        // Configures the shared ShareUtil instance with this activity. share() later opens
        // whatever action was set here.
        ShareUtil.getInstance().initShareAction(this, bean.getShareUrl(), bean.getShareTitle(), bean.getShareSummary(), bean.getMSharePic_s());
    }


    @OnClick(R.id.detail_bottom_bar_comment)
    public void CommentUI() {
        // Opens the full comment list for this content and passes ischeck along.
        CommentActivity.startAction(this, contentId, ischeck);
    }


    @Override
    public void returnCommentResult(UserResultBean bean) {
        if (bean == null)
            return;
        // Success is the string "200". It hides the keyboard, and with ischeck 1 it counts the
        // comment locally, so 12 becomes 13. Otherwise the toast says the comment awaits review.
        // Any other status shows the server's message.
        if ("200".equals(bean.getStatus())) {
            inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (ischeck == 1) {
                ToastUitl.showShort("发表评论成功");
                // The count is shown here unless the server hid it.
                commentCount.setVisibility(showCommentCount ? View.VISIBLE : View.GONE);
                commentAllCount++;
                commentCount.setText(commentAllCount + "");
            } else {
                ToastUitl.showShort("发表评论成功,等待审核");
            }
        } else {
            ToastUitl.showShort(bean.getMsg());
        }

    }

    @Override
    public void returnHandleData(UserResultBean bean) {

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

    /**
     * 输入键盘出现与隐藏监听
     */
    private void setInputListener() {
        input_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs on every layout pass. If the root view is 1920 px and the visible frame ends at
        // 1100, the 820 px gap is over 200, so the keyboard counts as shown. showIcon turns the
        // share and collection controls, and the comment icon and count as far as
        // returnPhotoDetailData allowed them, back on whenever the keyboard is not shown.
        detailvieww.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        detailvieww.getWindowVisibleDisplayFrame(r);
                        // 根视图高度与可见区域底部相差超过200视为键盘弹出
                        int screenHeight = detailvieww.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 200) {
                            hideIcon();
                        } else {
                            showIcon();
                        }
                    }
                });
        // 文本发送
        input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. The user id is read fresh at send time, and the
                // box is cleared as soon as the request is made, before the server answers.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String userId = SPUtils.getSharedStringData(PhotoDetailActivity.this, "USER_ID");
                    String comment = input_content.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUitl.showShort("评论内容不能为空");
                    } else {
                        mPresenter.addCommentRequest(NetUtils.getparams(), userId, contentId, 1, comment, ischeck);
                        input_content.setText("");
                    }
                    return false;
                }
                return true;
            }
        });
        // Losing focus closes the keyboard. The layout listener then sees the smaller gap and
        // restores the icons.
        input_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }


    /**
     * 确定
     */
    @OnClick(R.id.emotion_send)
    public void confirm() {
        // Same check and request as the keyboard's send action. Blank or whitespace-only text only
        // shows a toast.
        String comment = input_content.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUitl.showShort("评论内容不能为空");
        } else {
            String userId = SPUtils.getSharedStringData(this, "USER_ID");
            mPresenter.addCommentRequest(NetUtils.getparams(), userId, contentId, 1, comment, ischeck);
            input_content.setText("");
        }

    }

    /**
     * 分享
     */
    @OnClick(R.id.detail_bottom_bar_share)
    public void share() {
        // ShareUtil holds the action the last detail answer set up; before any, a tap does nothing.
        if (ShareUtil.getInstance().getmShareAction() != null) {
            ShareUtil.getInstance().getmShareAction().open();
        }
    }

    @OnClick(R.id.detail_bottom_bar_edit)
    public void setInput() {
        // A tap while not logged in opens phone login; a logged-in tap just continues to normal
        // editing.
        if (!SPUtils.getSharedBooleanData(this, "IS_LOGIN")) {
            LoginByPhoneActivity.startAction(this);
        }
    }

    @OnClick(R.id.detail_bottom_bar_collection)
    public void storeOrcancle() {
        // By the time this runs, CheckBox has already flipped its state. Checked now means add to
        // the collection, and unchecked means remove it.
        String userId = SPUtils.getSharedStringData(this, "USER_ID");
        if (btn_store.isChecked()) {
            mPresenter.addStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), 1, contentId);
        } else {
            mPresenter.delStoreRequest(NetUtils.getparams(), userId, NetUtils.getAppId(), contentId);
        }
    }
}
