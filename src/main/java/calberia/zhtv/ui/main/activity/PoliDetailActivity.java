/*
 * Shows the detail of one item selected by the "POLI_ID" intent extra and lets the user comment on
 * it and share it. initView reads the id, sets up three non-scrolling lists and issues four
 * presenter requests. Their results come back through the return callbacks, which fill the views.
 * commentAllCount holds the comment total shown in the bottom bar; the count response sets it and
 * each successful post raises it. Sharing works only after the share response has built
 * mShareAction. A layout listener estimates the keyboard height and swaps the bottom-bar icons for
 * the send button while the keyboard is open.
 */
package calberia.zhtv.ui.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pdmi.common.commonutils.LogUtils;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.PoliPhotoAdapter;
import calberia.zhtv.ui.main.adapter.PoliProcessAdapter;
import calberia.zhtv.ui.main.adapter.PoliVideoAdapter;
import calberia.zhtv.ui.main.contract.PoliDetailContract;
import calberia.zhtv.ui.main.model.PoliDetailBean;
import calberia.zhtv.ui.main.model.PoliDetailModel;
import calberia.zhtv.ui.main.model.PoliShareBean;
import calberia.zhtv.ui.main.presenter.PoliDetailPresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.widget.CircleImageView;

/**
 * Implements the contract view, so the presenter delivers its results through the return methods
 * below.
 */
public class PoliDetailActivity extends BaseActivity<PoliDetailPresenter, PoliDetailModel>
    implements PoliDetailContract.View {
  @BindView(R.id.detail_bottom_bar_collection)
  CheckBox btn_store;
  @BindView(R.id.detail_bottom_bar_comment)
  ImageView commentBar;
  @BindView(R.id.detail_bottom_bar_num)
  TextView commentCount;
  @BindView(R.id.iv_logo)
  CircleImageView iv_logo;
  @BindView(R.id.poli_state)
  TextView poli_state;
  @BindView(R.id.tv_commentCount)
  TextView tv_commentCount;
  @BindView(R.id.tv_readCount)
  TextView tv_readCount;
  @BindView(R.id.rv_video)
  RecyclerView rv_video;
  @BindView(R.id.rv_photo)
  RecyclerView rv_photo;
  @BindView(R.id.rv_process)
  RecyclerView rv_process;
  @BindView(R.id.tv_poli_name)
  TextView tv_poli_name;
  @BindView(R.id.tv_orgName)
  TextView tv_orgName;
  @BindView(R.id.tv_user)
  TextView tv_user;
  @BindView(R.id.tv_date)
  TextView tv_date;
  @BindView(R.id.tv_content)
  TextView tv_content;
  @BindView(R.id.detail_bottom_bar_edit)
  EditText input_content;
  @BindView(R.id.emotion_send)
  TextView emotion_send;
  @BindView(R.id.detail_bottom_bar_share)
  ImageView detail_bottom_bar_share;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.detailvieww)
  RelativeLayout detailvieww;
  /**
   * Taken from the intent extra in initView and passed to every request and to CommentActivity; it
   * is null if the activity was started without the extra.
   */
  private String poliId;
  private InputMethodManager inputMethodManager;
  /**
   * The comment total last shown in commentCount, kept so a successful post can raise it by one
   * without asking again.
   */
  private int commentAllCount;
  /**
   * Indexed by state minus one in setProcessState, so states 1 to 4 map to entries 0 to 3.
   */
  private String[] poliStates = {"待审核", "处理中", "已处理", "审核不通过"};
  private ClipboardManager myClipboard;
  private ClipData myClip;
  private ShareAction mShareAction;
  private UMShareListener mShareListener;

  @Override
  public void initPresenter() {
    // Links this view and the model to the presenter so its requests can report back through the
    // callbacks here.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_poli_detail;
  }

  @Override
  public void initView() {
    // Must run before any bound view field below is used, or those fields are still null.
    ButterKnife.bind(this);
    tvTitle.setVisibility(View.GONE);
    btn_store.setVisibility(View.GONE);
    poliId = getIntent().getStringExtra("POLI_ID");
    LogUtils.loge("问政id=" + poliId);
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    setInputListener();
    // Each RecyclerView needs its own LayoutManager instance. Turning off vertical scrolling in
    // each one, and nested scrolling below, makes the lists lay out in full and scroll with the
    // page.
    LinearLayoutManager manage = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    LinearLayoutManager manager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    rv_video.setLayoutManager(manage);
    rv_photo.setLayoutManager(mLayoutManager);
    rv_process.setLayoutManager(manager);
    // Fixed size tells RecyclerView that adapter content changes do not change the list's own
    // size.
    rv_video.setHasFixedSize(true);
    rv_video.setNestedScrollingEnabled(false);
    rv_photo.setHasFixedSize(true);
    rv_photo.setNestedScrollingEnabled(false);
    rv_process.setHasFixedSize(true);
    rv_process.setNestedScrollingEnabled(false);
    // The four requests are independent, and each result comes back through its own return method.
    mPresenter.getPoliDetailRequest(NetUtils.getparams(), poliId);
    mPresenter.addReadCountRequest(NetUtils.getparams(), poliId);
    mPresenter.getCommentCountRequest(NetUtils.getparams(), poliId);
    mPresenter.getPoliShareRequest(NetUtils.getparams(), poliId);
    // Only read when a platform is picked on the share board, so it just has to exist before the
    // user can share.
    mShareListener = new CustomShareListener(this);
  }

  public static void startAction(Context context, String poliId) {
    Intent intent = new Intent(context, PoliDetailActivity.class);
    intent.putExtra("POLI_ID", poliId);
    context.startActivity(intent);
  }

  @OnClick(R.id.iv_back)
  public void back() {
    finish();
  }

  @OnClick(R.id.detail_bottom_bar_share)
  public void share() {
    // mShareAction is assigned only in initShareAction, which runs after the share request returns
    // a non-null bean; until then a tap does nothing.
    if (mShareAction != null) {
      mShareAction.open();
    }
  }

  @OnClick(R.id.detail_bottom_bar_edit)
  public void setInput() {
    // Tapping the input while logged out opens the phone login screen; when logged in, the tap
    // only focuses the field.
    if (!SPUtils.getSharedBooleanData(PoliDetailActivity.this, "IS_LOGIN")) {
      LoginByPhoneActivity.startAction(PoliDetailActivity.this);
    }
  }

  @Override
  public void showLoading(String title) {

  }

  @Override
  public void stopLoading() {

  }

  @Override
  public void showErrorTip(String msg) {
    ToastUitl.showShort(msg);
  }

  @Override
  public void returnPoliDetailData(PoliDetailBean bean) {
    // A null result leaves every view as it was.
    if (bean == null) return;
    LogUtils.loge("问政详情" + new Gson().toJson(bean));
    tv_poli_name.setText(bean.getTitle());
    tv_orgName.setText(bean.getOrgName());
    tv_readCount.setText(bean.getReadCount() + "浏览");
    tv_commentCount.setText(bean.getCommentCount() + "评论");
    setProcessState(bean.getState());
    // The default head shows while the image loads and stays if loading fails.
    Glide.with(this).load(bean.getUserImg())
        .placeholder(R.drawable.default_head)
        .error(R.drawable.default_head).into(iv_logo);
    tv_user.setText(bean.getUserName());
    tv_date.setText(bean.getCreatetime());
    tv_content.setText(bean.getContent());
    // The three lists get new adapters every time detail data arrives.
    setVideoList(bean.getVideoFileList());
    setPhotoList(bean.getPicFileList());
    setProcessList(bean.getReplayList());
  }

  @Override
  public void returnCommentCountData(UserResultBean bean) {
    if (bean != null) {
      if ("200".equals(bean.getStatus())) {
        // The count comes as decimal text in msg; text that is not a number makes parseInt throw.
        commentAllCount = Integer.parseInt(bean.getMsg());
        commentCount.setText(commentAllCount + "");
      } else {
        // A non-200 reply shows 0 but leaves commentAllCount unchanged, so a later post counts up
        // from the previous value.
        commentCount.setText("0");
      }
    }
  }

  @Override
  public void returnCommentResult(UserResultBean userResultBean) {
    if (userResultBean == null) return;
    if ("200".equals(userResultBean.getStatus())) {
      ToastUitl.showShort("发表评论成功");
      // Counts locally, without fetching again: a shown total of 5 becomes 6 after one successful
      // post.
      commentAllCount++;
      commentCount.setText(commentAllCount + "");
      inputMethodManager.hideSoftInputFromWindow(
          input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    } else {
      ToastUitl.showShort(userResultBean.getMsg());
    }
  }

  @Override
  public void returnshareResult(PoliShareBean bean) {
    if (bean != null) {
      // Builds the share board only when the share response is non-null; until then the share
      // button does nothing.
      initShareAction(bean.getShareUrl(), bean.getShareTitle(), bean.getShareSummary());
    }
  }

  @Override
  public void returnReadCountData(UserResultBean userResultBean) {

  }

  private void setProcessList(List<PoliDetailBean.ReplayListBean> beans) {
    rv_process.setAdapter(new PoliProcessAdapter(this, R.layout.poli_process_item, beans));
  }

  private void setPhotoList(List<PoliDetailBean.PicFileListBean> list) {
    rv_photo.setAdapter(new PoliPhotoAdapter(this, R.layout.poli_photo_item, list));
  }

  private void setVideoList(List<PoliDetailBean.VideoFileListBean> list) {
    rv_video.setAdapter(new PoliVideoAdapter(this, R.layout.poli_video_item, list));
  }

  private void setProcessState(int state) {
    // Example: state 3 shows poliStates[2] with the processed background; states 1, 2 and 4 use
    // the unprocessed style; any other value leaves the label as it was.
    switch (state) {
      case 1:
        poli_state.setText(poliStates[0]);
        poli_state.setBackgroundResource(R.drawable.poli_state_unprocess);
        poli_state.setTextColor(getResources().getColor(R.color.color_ffe34d4d));
        break;
      case 2:
        poli_state.setText(poliStates[1]);
        poli_state.setBackgroundResource(R.drawable.poli_state_unprocess);
        poli_state.setTextColor(getResources().getColor(R.color.color_ffe34d4d));
        break;
      case 3:
        poli_state.setText(poliStates[2]);
        poli_state.setBackgroundResource(R.drawable.poli_state_processed);
        poli_state.setTextColor(getResources().getColor(R.color.color_71c45d));
        break;
      case 4:
        poli_state.setText(poliStates[3]);
        poli_state.setBackgroundResource(R.drawable.poli_state_unprocess);
        poli_state.setTextColor(getResources().getColor(R.color.color_ffe34d4d));
        break;
    }
  }

  @OnClick(R.id.detail_bottom_bar_comment)
  public void CommentUI() {
    // Opens the comment list for this item, passing poliId and the value 2 as given.
    CommentActivity.startAction(this, poliId, 2);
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


    // Handles the keyboard's send key the same way as confirm.
    input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For the send action the listener returns false, so the editor's default handling also
        // runs. Any other action returns true, which consumes it.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          String userId = SPUtils.getSharedStringData(PoliDetailActivity.this, "USER_ID");
          String content = input_content.getText().toString().trim();
          if (TextUtils.isEmpty(content)) {
            ToastUitl.showShort("评论内容不能为空");
          } else {
            mPresenter.addPoliCommentRequest(NetUtils.getparams(), poliId, content, userId);
            // The field is cleared as soon as the request is sent, before the result is known, so
            // on failure the typed text is lost.
            input_content.setText("");
          }
          return false;
        }
        return true;
      }
    });
    // Runs on every layout pass. Keyboard height is the root height minus the bottom of the
    // visible frame: for a root of 1920 and a visible bottom of 1100, the result is 820, which is
    // over 200, so the icons hide and the send button shows. The 200 threshold ignores small gaps.
    detailvieww.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            Rect r = new Rect();
            detailvieww.getWindowVisibleDisplayFrame(r);
            int screenHeight = detailvieww.getRootView().getHeight();
            int keyboardHeight = screenHeight - r.bottom;
            if (keyboardHeight > 200) {
              hideIcon();
            } else {
              showIcon();
            }
          }
        });
    // Hides the keyboard when the input loses focus, so it does not stay open after the user moves
    // elsewhere.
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
   * hideIcon and showIcon are exact opposites: one shows the send button with the other three
   * icons hidden, the other does the reverse.
   */
  private void hideIcon() {
    commentBar.setVisibility(View.GONE);
    commentCount.setVisibility(View.GONE);
    detail_bottom_bar_share.setVisibility(View.GONE);
    emotion_send.setVisibility(View.VISIBLE);
  }

  private void showIcon() {
    commentBar.setVisibility(View.VISIBLE);
    commentCount.setVisibility(View.VISIBLE);
    detail_bottom_bar_share.setVisibility(View.VISIBLE);
    emotion_send.setVisibility(View.GONE);
  }

  @OnClick(R.id.emotion_send)
  public void confirm() {
    // The same post path as the keyboard send key: trimmed empty text only shows a toast, and any
    // other text is sent with the stored user id.
    String userId = SPUtils.getSharedStringData(PoliDetailActivity.this, "USER_ID");
    String content = input_content.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      ToastUitl.showShort("评论内容不能为空");
    } else {
      mPresenter.addPoliCommentRequest(NetUtils.getparams(), poliId, content,
          userId);
      input_content.setText("");
    }
  }

  /**
   * Static and holding the activity only weakly, so the share callback does not keep a finished
   * activity in memory.
   */
  private static class CustomShareListener implements UMShareListener {
    private WeakReference<PoliDetailActivity> mActivity;

    private CustomShareListener(PoliDetailActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      // Saving to WeChat favorites gets its own success message; every other platform gets the
      // shared message.
      if (platform.name().equals("WEIXIN_FAVORITE")) {
        Toast.makeText(mActivity.get(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(mActivity.get(),
            " 分享成功啦", Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      Toast.makeText(mActivity.get(),
          " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      Toast.makeText(mActivity.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
    }
  }

  private void initShareAction(String url, String title, String content) {
    // The board lists six platforms plus a custom copy-link button. The click callback captures
    // url, title and content from this call.
    mShareAction = new ShareAction(this).setDisplayList(
        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
        .addButton("复制链接", "复制链接",
            "umeng_socialize_copyurl", "umeng_socialize_copyurl")
        .setShareboardclickCallback(new ShareBoardlistener() {
          @Override
          public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The copy button is recognised by its display word, so that word must match the label
            // given to addButton.
            if (snsPlatform.mShowWord.equals("复制链接")) {
              myClip = ClipData.newPlainText("text", url);
              myClipboard.setPrimaryClip(myClip);
            } else {
              UMWeb web = new UMWeb(url);
              web.setTitle(title);//标题
              web.setDescription(content);//描述
              web.setThumb(new UMImage(PoliDetailActivity.this, R.mipmap.logo));//图片
              // Each platform click builds a new ShareAction, separate from the board's
              // mShareAction, and reports its result through mShareListener.
              new ShareAction(PoliDetailActivity.this).withMedia(web)
                  .setPlatform(share_media)
                  .setCallback(mShareListener)
                  .share();
            }
          }
        });
  }
}
