/*
 * Shows an ad landing page in a WebView under a title bar. start packs a title and a URL into the
 * launching Intent. initView binds the views, reads both extras back and shows the title, then 50
 * ms later configures the WebView and loads the URL. The back icon walks the WebView's history
 * before leaving, and leaving always reopens MainActivity.
 */
package calberia.zhtv.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.util.Map;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;

/**
 *  广告落地页面
 */
public class ADActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.wv_ad_webivew_webview)
    ProgressBarWebView mContentWebView;

    /**
     * URL to load, taken from the "Url_key" extra; it stays null if the activity has no Intent.
     */
    private String titleurl;
    private String title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        prepareGetIntent();
        tvTitle.setText(title);
        // The Handler is created on the UI thread, so prepareUI runs there, 50 ms after initView
        // returns instead of inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareUI();
            }
        }, 50);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView itself is destroyed.
        mContentWebView.removeAllViews();
        mContentWebView.getWebView().destroy();
    }

    private void prepareUI(){

        // onPageError answers every page error with the path of the bundled error.html asset.
        mContentWebView.setWebViewClient(new CustomWebViewClient(mContentWebView.getWebView()) {
            @Override
            public String onPageError(String error) {
                return "file:///android_asset/error.html";
            }

            @Override
            public Map<String, String> onPageHeaders(final String url) {
                return null;
            }
        });
        // JavaScript, DOM storage and wide viewport are set before loadUrl, so the first page load
        // already uses them.
        mContentWebView.getWebView().getSettings().setJavaScriptEnabled(true);
        mContentWebView.getWebView().getSettings().setDomStorageEnabled(true);
        mContentWebView.getWebView().getSettings().setUseWideViewPort(true);
        mContentWebView.loadUrl(titleurl);

    }

    /**
     * These extra keys must match the ones prepareGetIntent reads back.
     */
    public static void start(Activity activity, String titleCont,String urlCont) {
        Intent intent = new Intent(activity, ADActivity.class);
        intent.putExtra("title_key", titleCont);
        intent.putExtra("Url_key", urlCont);
        activity.startActivity(intent);
    }

    private void prepareGetIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            titleurl = intent.getStringExtra("Url_key");
            title = intent.getStringExtra("title_key");
        }
    }


    @OnClick(R.id.iv_back)
    public void back(){
        // Back steps through the pages visited inside the WebView first; only when there is no
        // earlier page does it leave the activity.
        if(mContentWebView.getWebView().canGoBack()){
            mContentWebView.getWebView().goBack();
        }else{
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving opens MainActivity instead of just returning to the previous screen, then
        // finishes this one.
        MainActivity.startAction(this);
        finish();
    }
}
