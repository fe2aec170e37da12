/*
 * Shows an article page in a WebView, with a bottom bar for comments, comment count, favourite and
 * share. startAction passes a web url and a content id. initWebView loads the url, and when a
 * content id is present the presenter is asked for the article detail and to add a read.
 * returnArticleDetailData stores the detail, which then drives the share action, the review flag
 * sent with comments, the comment icons and the favourite box. Comments go out from the keyboard's
 * send action or the send button. When a page finishes loading or a REFRESH_WORD event arrives,
 * the saved font size and Wi-Fi switch are passed to the page's initJs function.
 */
package calberia.zhtv.ui.main.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;
import com.umeng.socialize.UMShareAPI;

import rx.functions.Action1;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.contract.WebHandleContract;
import calberia.zhtv.ui.main.model.ArticleDetailBean;
import calberia.zhtv.ui.main.model.JsObject;
import calberia.zhtv.ui.main.model.ReadCountBean;
import calberia.zhtv.ui.main.model.WebHandleModel;
import calberia.zhtv.ui.main.presenter.WebHandlePresenter;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.model.UserResultBean;
import calberia.zhtv.utils.NetUtils;
import calberia.zhtv.utils.ShareUtil;
import calberia.zhtv.widget.CommonWebView;

public class WebDetailActivity extends BaseActivity<WebHandlePresenter, WebHandleModel> implements WebHandleContract.View {

    @BindView(R.id.webview)
    CommonWebView webview;

    @BindView(R.id.detail_bottom_bar_num)
    TextView commentCount;

    @BindView(R.id.detail_bottom_bar_comment)
    ImageView commentBar;

    @BindView(R.id.detail_bottom_bar_share)
    ImageView detail_bottom_bar_share;

    @BindView(R.id.detail_bottom_bar_collection)
    CheckBox btn_store;

    @BindView(R.id.detail_bottom_bar_edit)
    EditText input_content;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.emotion_send)
    TextView emotion_send;

    @BindView(R.id.detailvieww)
    RelativeLayout detailvieww;

    @BindView(R.id.rl_reload)
    RelativeLayout rl_reload;

    @BindView(R.id.tab_edit)
    RelativeLayout tab_edit;

    /**
     * Content id from the intent; when it is null or empty, the input bar is hidden and the detail
     * and read-count requests are skipped.
     */
    private String content_id;

    private String userId;

    private InputMethodManager inputMethodManager;

    /**
     * Review flag sent with each comment and passed to CommentActivity. It is the detail's flag
     * inverted (detail 0 gives 1, detail 1 gives 0) and stays 0 before any detail arrives.
     */
    private int ischeck;

    /**
     * Count shown beside the comment icon. It is taken from the detail and raised by one for each
     * comment accepted without review.
     */
    private int commentAllCount;

    private WebSettings webSettings;

    /**
     * Last article detail; it is null until the presenter answers, which is why the share, icon
     * and comment-result code check it.
     */
    private ArticleDetailBean mArticleDetailBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.GONE);
        iv_share.setVisibility(View.VISIBLE);

        // Read once here for the detail request; the send paths read the id again when they send.
        userId = SPUtils.getSharedStringData(WebDetailActivity.this,"USER_ID");

        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        content_id = getIntent().getStringExtra("contentId");

        // The web view is set up and starts loading before any detail arrives.
        initWebView();

        if (!TextUtils.isEmpty(content_id)){
            mPresenter.getArticleDetailRequest(NetUtils.getparams(),userId, NetUtils.getAppId(),content_id);

            mPresenter.addReadCountRequest(NetUtils.getparams(),content_id);
            setInputListener();
        }else {
            tab_edit.setVisibility(View.GONE);
        }

        setInputListener();
    }

    private void setInputListener() {
        input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // This runs on every layout pass, so the icons switch whenever the keyboard opens or
        // closes, not only on focus changes.
        detailvieww.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                detailvieww.getWindowVisibleDisplayFrame(r);

                int screenHeight = detailvieww.getRootView().getHeight();
                // For example, a root height of 1920 with a visible bottom of 1100 gives 820,
                // which is over 200, so the icons hide; a gap of 0 shows them again.
                int heightDiff = screenHeight - r.bottom;

                // A large gap below the visible frame means the soft keyboard is showing
                if (heightDiff > 200) {
                    hideIcon();
                } else {
                    showIcon();
                }
            }
        });

        input_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the send action is handled here: it returns false after sending, while any
                // other action returns true and is consumed.
                if (action == EditorInfo.IME_ACTION_SEND) {
                    // A user who is not logged in is sent to phone login instead of commenting.
                    boolean mIsLogined = SPUtils.getSharedBooleanData(mContext,"IS_LOGIN");
                    if (mIsLogined){
                        String userId = SPUtils.getSharedStringData(WebDetailActivity.this,"USER_ID");
                        String content = input_content.getText().toString().trim();
                        if (TextUtils.isEmpty(content)){
                            ToastUitl.showShort("评论内容不能为空");
                        }else {
                            mPresenter.addCommentRequest(NetUtils.getparams(),userId,content_id,1,content,ischeck);
                            input_content.setText("");
                        }
                    }else {
                        //跳转到登录界面
                        LoginByPhoneActivity.startAction(mContext);
                    }
                    return false;
                }else {
                    return true;
                }
            }
        });

        // Losing focus restores the icons and closes the keyboard. Gaining focus hides the icons
        // and sends a user who is not logged in to the phone login screen.
        input_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus){
                    showIcon();
                    inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }else {
                    hideIcon();
                    boolean flag = SPUtils.getSharedBooleanData(WebDetailActivity.this,"IS_LOGIN");
                    if (!flag){
                        //跳转到登录界面
                        LoginByPhoneActivity.startAction(WebDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * While typing, the bar shows only the send button.
     */
    private void hideIcon() {
        commentBar.setVisibility(View.GONE);
        commentCount.setVisibility(View.GONE);
        detail_bottom_bar_share.setVisibility(View.GONE);
        btn_store.setVisibility(View.GONE);
        emotion_send.setVisibility(View.VISIBLE);
   }

    private void showIcon() {
        // The comment bar and count come back as the detail's flags allow (all of it before a detail).
        boolean comments = mArticleDetailBean == null || mArticleDetailBean.getIsComment() != 0;
        commentBar.setVisibility(comments ? View.VISIBLE : View.GONE);
        commentCount.setVisibility(comments && (mArticleDetailBean == null || mArticleDetailBean.getIsShield() != 1) ? View.VISIBLE : View.GONE);
        detail_bottom_bar_share.setVisibility(View.VISIBLE);
        btn_store.setVisibility(View.VISIBLE);
        emotion_send.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_detail;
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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        webSettings = webview.getSettings();
        // Mixed content mode exists only from Lollipop; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Every resource is fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);

        // JsObject receives this activity, so calls from page script can reach it.
        webview.addJavascriptInterface(new JsObject(this),"");

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page is sent the current font size and Wi-Fi setting.
                setTextSize();
            }
        });

        // When this url is empty, the detail's share url is loaded instead once
        // returnArticleDetailData runs.
        String web_url = getIntent().getStringExtra("web_url");
        webview.loadUrl(web_url);
    }

    /**
     * The extra keys written here must match the ones initView and returnArticleDetailData read.
     */
    public static void startAction(Context context, String webUrl,String contentId) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("web_url",webUrl);
        intent.putExtra("contentId",contentId);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        this.finish();
    }

    /**
     * Reads WORD_SIZE (default 2) and WIFI_SWITCH (as 1 or 0) and calls the page's initJs with
     * both as strings. For example, size 3 with the switch on runs initJs("3","1"). Below
     * JELLY_BEAN_MR2 the call goes through loadUrl with a javascript: url; otherwise it goes
     * through evaluateJavascript, whose result is ignored.
     */
    public void getDatafromJs(){
       int fontsize = SPUtils.getSharedIntData(WebDetailActivity.this,"WORD_SIZE",2);
       boolean netSwitch = SPUtils.getSharedBooleanData(WebDetailActivity.this,"WIFI_SWITCH");
       int switch_number = netSwitch ? 1:0;
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2){
            webview.loadUrl("javascript:initJs(\""+fontsize+"\",\""+switch_number+"\")");
        }else{
            webview.evaluateJavascript("javascript:initJs(\""+fontsize+"\",\""+switch_number+"\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    @OnClick(R.id.detail_bottom_bar_edit)
    public void setInput(){
        boolean flag = SPUtils.getSharedBooleanData(WebDetailActivity.this, "IS_LOGIN");
        if (!flag){
            //跳转到登录界面
            LoginByPhoneActivity.startAction(WebDetailActivity.this);
        }
    }

    @OnClick(R.id.emotion_send)
    public void confirm(){
        String content = input_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUitl.showShort("评论内容不能为空");
        }else {
            String userId = SPUtils.getSharedStringData(WebDetailActivity.this,"USER_ID");
            mPresenter.addCommentRequest(NetUtils.getparams(),userId,content_id,1,content,ischeck);
            input_content.setText("");
        }
    }

    @OnClick(R.id.detail_bottom_bar_comment)
    public void CommentUI(){
        // CommentActivity receives the content id and the current review flag.
        CommentActivity.startAction(WebDetailActivity.this,content_id,ischeck);
    }

    @OnClick(R.id.detail_bottom_bar_collection)
    public void storeOrcancle(){
        String userId = SPUtils.getSharedStringData(WebDetailActivity.this,"USER_ID");
        // The box has already toggled when the click arrives, so checked adds a favourite and
        // unchecked removes it.
        if (btn_store.isChecked()){
            mPresenter.addStoreRequest(NetUtils.getparams(),userId,NetUtils.getAppId(),1,content_id);
        }else {
            mPresenter.delStoreRequest(NetUtils.getparams(),userId,NetUtils.getAppId(),content_id);
        }

    }

    @Override
    public void returnHandleData(UserResultBean result) {
    }

    @Override
    public void returnArticleDetailData(ArticleDetailBean mArticleDetailBean) {
        if (mArticleDetailBean == null){
            return;
        }
        this.mArticleDetailBean = mArticleDetailBean;
        // The detail's share url is loaded only when the intent brought no url.
        if (TextUtils.isEmpty(getIntent().getStringExtra("web_url"))){
            webview.loadUrl(mArticleDetailBean.getShareUrl());
        }
        //初始化一键分享
        ShareUtil.getInstance().initShareAction(
                WebDetailActivity.this,
                mArticleDetailBean.getShareUrl(),
                mArticleDetailBean.getShareTitle(),
                mArticleDetailBean.getShareSummary(),
                mArticleDetailBean.getMSharePic_s());
        // Flag values other than 0 and 1 leave ischeck as it was.
        if (mArticleDetailBean.getIscheck() == 0){
            ischeck = 1;
        }else  if (mArticleDetailBean.getIscheck() == 1){
            ischeck = 0;
        }

        commentAllCount = mArticleDetailBean.getCommentCount();

        // Comment flag 0 hides the bar, count and input. Flag 1 shows the bar and input and lets
        // the shield flag decide the count. Other values leave all three as they were.
        if (mArticleDetailBean.getIsComment() == 0){
            commentBar.setVisibility(View.GONE);
            commentCount.setVisibility(View.GONE);
            input_content.setVisibility(View.GONE);
        }else if (mArticleDetailBean.getIsComment() == 1){
            commentBar.setVisibility(View.VISIBLE);
            input_content.setVisibility(View.VISIBLE);
            if (mArticleDetailBean.getIsShield() == 0){
                commentCount.setVisibility(View.VISIBLE);
            }else if (mArticleDetailBean.getIsShield() == 1) {
                commentCount.setVisibility(View.GONE);
            }
        }
        // The count text is set even when the count view is hidden.
        commentCount.setText(""+commentAllCount);

        // The favourite box mirrors the stored state; other values leave it unchanged.
        if (mArticleDetailBean.getStroeStatus() == 0){
            btn_store.setChecked(false);
        }else if (mArticleDetailBean.getStroeStatus() == 1){
            btn_store.setChecked(true);
        }
    }

    @Override
    public void returnCommentResult(UserResultBean result) {
        if (result == null){
            return;
        }
        // The keyboard closes for every non-null result.
        inputMethodManager.hideSoftInputFromWindow(input_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Without a detail (its request failed) the comment is reported as waiting for review.
        if (mArticleDetailBean != null && mArticleDetailBean.getIscheck() == 0){
            ToastUitl.showShort("发表评论成功");
            commentCount.setVisibility(View.VISIBLE);
            // For example, a count of 5 becomes 6, and the count view is made visible.
            commentAllCount ++;
            commentCount.setText(""+commentAllCount);
        }else {
            ToastUitl.showShort("发表评论成功,等待审核");
        }
    }

    @Override
    public void returnReadCountData(ReadCountBean readCountBean) {

    }

    @OnClick(R.id.iv_share)
    public void share(){
        // The top share opens a bottom share panel built from the detail; without a detail, a tap
        // does nothing.
        if (mArticleDetailBean == null){
            return;
        }
        ShareUtil.getInstance().initBottomshare(
                WebDetailActivity.this,
                mRxManager,
                mArticleDetailBean.getShareUrl(),
                mArticleDetailBean.getShareTitle(),
                mArticleDetailBean.getShareSummary(),
                mArticleDetailBean.getMSharePic_s());
    }
    @OnClick(R.id.detail_bottom_bar_share)
    public void bottomShare(){
        // ShareUtil holds the action the last detail answer set up; before any, a tap does nothing.
        if (ShareUtil.getInstance().getmShareAction() != null) {
            ShareUtil.getInstance().getmShareAction().open();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    private void setTextSize() {
        getDatafromJs();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is made on each start, and every REFRESH_WORD event sends the font size
        // to the page again.
        mRxManager.on("REFRESH_WORD", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                setTextSize();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView's own work is paused while the activity is not in front.
        if (webview != null) {
            webview.onPause();
        }
    }
}
