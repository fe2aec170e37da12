/*
 * Shows and edits settings kept in shared preferences: the stored word size as a label, push and
 * Wi-Fi switches, and the current cache size. The word size is chosen in WordSizeActivity, started
 * for a result under FONT_SIZE, and the index it returns refreshes the label. Each switch change
 * is written to preferences at once, and the push switch also turns the push service on or off.
 * Clearing the cache deletes through CacheUtil and then reads the size again for display.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.commonutils.ToastUitl;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;
import calberia.zhtv.utils.CacheUtil;
import calberia.zhtv.widget.MyToggleButton;

public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_word_size)
    TextView tv_word_size;
    @BindView(R.id.btn_push_switch)
    MyToggleButton btn_push_switch;
    @BindView(R.id.btn_wifi_switch)
    MyToggleButton btn_wifi_switch;
    @BindView(R.id.tv_clean_cache)
    TextView tv_clean_cache;
    /**
     * Both flags are read once in initView to set the switches; onCheckedChanged writes
     * preferences but does not update them.
     */
    private boolean isONPush;
    private boolean isONWiFi;
    /**
     * Labels for word-size indices 1 to 4; index i is shown with fontSizes[i - 1].
     */
    private String[] fontSizes = {"小","中","大","超大"};
    /**
     * Request code for WordSizeActivity, checked again in onActivityResult.
     */
    private static final int FONT_SIZE = 1;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("系统设置");
        // Default 2 matches WordSizeActivity's default, so the label shows fontSizes[1] when
        // nothing has been stored yet.
        int wordSize = SPUtils.getSharedIntData(this,"WORD_SIZE", 2);
        isONPush = SPUtils.getSharedBooleanPushData(this,"PUSH_SWITCH");
        isONWiFi = SPUtils.getSharedBooleanData(this,"WIFI_SWITCH");
        setFontSize(wordSize);
        if (isONPush) {
            btn_push_switch.setChecked(true);
        } else {
            btn_push_switch.setChecked(false);
        }
        if (isONWiFi) {
            btn_wifi_switch.setChecked(true);
        } else {
            btn_wifi_switch.setChecked(false);
        }
        // Listeners are attached only after the initial setChecked calls, so restoring saved
        // states cannot reach onCheckedChanged and write them back or call PushManager.
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        tv_clean_cache.setText(CacheUtil.getTotalCacheSize(this));
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_word_size)
    public void setWordSize() {
        Intent intent = new Intent(this, WordSizeActivity.class);
        startActivityForResult(intent, FONT_SIZE);
    }

    @OnClick(R.id.rl_about_us)
    public void aboutUs() {
        AboutUsActivity.startAction(this);
    }

    @OnClick(R.id.rl_clean_cache)
    public void cleanCache() {
        // The size is read again after clearing, so the label shows whatever CacheUtil still
        // counts afterwards.
        CacheUtil.clearAllCache(this);
        ToastUitl.showShort("清理完成");
        tv_clean_cache.setText(CacheUtil.getTotalCacheSize(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves the label unchanged; otherwise the returned index
        // replaces it, with 2 when the extra is absent.
        if (requestCode == FONT_SIZE && resultCode == RESULT_OK) {
            if (data != null) {
                int size = data.getIntExtra("WORD_SIZE", 2);
                setFontSize(size);
            }
        }
    }

    /**
     * For example, index 3 shows fontSizes[2]; any index outside 1 to 4 matches no case and leaves
     * the label as it was.
     */
    private void setFontSize(int index) {
        switch (index) {
            case 1:
                tv_word_size.setText(fontSizes[0]);
                break;
            case 2:
                tv_word_size.setText(fontSizes[1]);
                break;
            case 3:
                tv_word_size.setText(fontSizes[2]);
                break;
            case 4:
                tv_word_size.setText(fontSizes[3]);
                break;
        }
    }

    @Override
    public void onCheckedChanged(MyToggleButton view,boolean isChecked) {
        // The push preference is saved before PushManager is called; the Wi-Fi switch is only
        // saved.
        switch (view.getId()){
            case R.id.btn_push_switch:
                SPUtils.setSharedBooleanData(this,"PUSH_SWITCH",isChecked);
                if (isChecked) {
                    PushManager.getInstance().turnOnPush(this);
                } else {
                    PushManager.getInstance().turnOffPush(this);
                }
                break;
            case R.id.btn_wifi_switch:
                SPUtils.setSharedBooleanData(this,"WIFI_SWITCH",isChecked);
                break;
        }
    }
}
