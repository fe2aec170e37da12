/*
 * Lets the user pick one of four text sizes, stored as 1 to 4 under WORD_SIZE, and marks the
 * chosen row by showing only its check image. Each tap stores the value at once, so the preference
 * changes even if the caller ignores the result. Leaving through the back icon or the back key
 * returns RESULT_OK with the stored value, which SettingActivity uses to refresh its label.
 */
package calberia.zhtv.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pdmi.common.commonutils.SPUtils;

import calberia.zhtv.R;
import calberia.zhtv.base.BaseActivity;

public class WordSizeActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.selected_small)
    ImageView selected_small;
    @BindView(R.id.selected_middle)
    ImageView selected_middle;
    @BindView(R.id.selected_large)
    ImageView selected_large;
    @BindView(R.id.selected_super_large)
    ImageView selected_super_large;
    /**
     * Values for rl_small, rl_middle, rl_large and rl_super_large in that order; fontSizes[1],
     * which is 2, is the default.
     */
    private int[] fontSizes = {1,2,3,4};

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_size;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("正文字号");
        // Default fontSizes[1] equals the literal 2 used in back and onBackPressed, so all reads
        // agree when nothing is stored.
        int wordSize = SPUtils.getSharedIntData(this, "WORD_SIZE", fontSizes[1]);
        selecteSize(wordSize);

    }

    @OnClick(R.id.iv_back)
    public void back() {
        Intent intent = new Intent();
        // Re-read from preferences, so the result reflects the last tap or, with no tap, what was
        // stored before.
        intent.putExtra("WORD_SIZE", SPUtils.getSharedIntData(this, "WORD_SIZE", 2));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before super.onBackPressed finishes the activity; a result set after
        // finishing would not reach the caller.
        intent.putExtra("WORD_SIZE", SPUtils.getSharedIntData(this, "WORD_SIZE", 2));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    /**
     * In every case exactly one check image is visible; an index outside 1 to 4 matches no case
     * and leaves the images as the layout set them.
     */
    private void selecteSize(int index) {
        switch (index) {
            case 1:
                selected_small.setVisibility(View.VISIBLE);
                selected_middle.setVisibility(View.GONE);
                selected_large.setVisibility(View.GONE);
                selected_super_large.setVisibility(View.GONE);
                break;
            case 2:
                selected_small.setVisibility(View.GONE);
                selected_middle.setVisibility(View.VISIBLE);
                selected_large.setVisibility(View.GONE);
                selected_super_large.setVisibility(View.GONE);
                break;
            case 3:
                selected_small.setVisibility(View.GONE);
                selected_middle.setVisibility(View.GONE);
                selected_large.setVisibility(View.VISIBLE);
                selected_super_large.setVisibility(View.GONE);
                break;
            case 4:
                selected_small.setVisibility(View.GONE);
                selected_middle.setVisibility(View.GONE);
                selected_large.setVisibility(View.GONE);
                selected_super_large.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For example, tapping rl_large shows only selected_large and stores 3, which SettingActivity
     * later shows as fontSizes[2].
     */
    @OnClick({R.id.rl_small, R.id.rl_middle, R.id.rl_large, R.id.rl_super_large})
    public void setWordSize(View view) {
        switch (view.getId()) {
            case R.id.rl_small:
                selecteSize(fontSizes[0]);
                SPUtils.setSharedIntData(this, "WORD_SIZE", fontSizes[0]);
                break;
            case R.id.rl_middle:
                selecteSize(fontSizes[1]);
                SPUtils.setSharedIntData(this, "WORD_SIZE", fontSizes[1]);
                break;
            case R.id.rl_large:
                selecteSize(fontSizes[2]);
                SPUtils.setSharedIntData(this, "WORD_SIZE", fontSizes[2]);
                break;
            case R.id.rl_super_large:
                selecteSize(fontSizes[3]);
                SPUtils.setSharedIntData(this, "WORD_SIZE", fontSizes[3]);
                break;
        }
    }
}
