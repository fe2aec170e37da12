/*
 * Shows the app version and links to two web pages. initView fills the version text from
 * BuildConfig.VERSION_NAME and wires three clicks: back finishes the activity, and each of the two
 * rows starts WebDetailActivity with its Api URL and null as the third argument. No presenter is
 * used, so initPresenter stays empty.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import calberia.zhtv.BuildConfig;
import calberia.zhtv.R;
import calberia.zhtv.api.Api;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.activity.WebDetailActivity;

/**
 * 关于我们: the app's name and version, and the privacy and copyright pages, opened in the web
 * detail screen (without a content id it shows the page alone).
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Needs only a Context; no extras are put on the Intent, so the screen reads nothing from it.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + BuildConfig.VERSION_NAME);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.rl_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebDetailActivity.startAction(mContext, Api.PRIVACY_URL, null);
            }
        });
        findViewById(R.id.rl_copyright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebDetailActivity.startAction(mContext, Api.COPYRIGHT_URL, null);
            }
        });
    }
}
