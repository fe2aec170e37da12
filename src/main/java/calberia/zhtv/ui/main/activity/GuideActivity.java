/*
 * Shows the first-install guide as a pager of four images. It extends the raw BaseActivity, so no
 * presenter or model is made.
 */
package calberia.zhtv.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.ui.main.adapter.GuideAdapter;

/*首次安装引导页*/
public class GuideActivity extends BaseActivity {

    // GuideAdapter leaves the guide from the fourth page, so there are four images.
    private int[] imgs = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Left empty: there is no presenter to set up.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Found after BaseActivity has already set activity_guide as the content view.
        ViewPager vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        vp_guide.setAdapter(new GuideAdapter(this, imgs));
    }

    /**
     * The calling activity is not finished, so it stays beneath the guide.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }
}
