/*
 * Shows a list of MyPoliListBean records in two row layouts, chosen by whether the record has a
 * small cover image. The MultiItemTypeSupport handed to the super constructor picks the view type
 * from getCoverImg_s and maps that type to a layout id. convert then switches on the layout id to
 * pick a filler. Both fillers write the title and creation time, hide the tally view, and show a
 * state badge whose text and background come from the record's state. In both, a tap on the row
 * opens PoliDetailActivity with the record's id, and only the no-picture filler also colours the
 * badge text.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.PoliDetailActivity;
import calberia.zhtv.ui.main.model.MyPoliListBean;
import calberia.zhtv.utils.ImageDisplayUtil;
import calberia.zhtv.widget.RoundRectImageView;

public class PoliListAdapter extends MultiItemRecycleViewAdapter<MyPoliListBean.ListBean> {

    /**
     * These have the same names and values as NewsMultAdapter's constants but are private and
     * separate; here they only choose between the two layouts.
     */
    private static final int TYPE_SMALL__ITEM = 1;
    private static final int TYPE_NO_PHOTO_ITEM = 2;
    /**
     * Badge labels are indexed by state minus one, so state 1 reads poliStates[0] and state 4
     * reads poliStates[3].
     */
    private String[] poliStates = new String[]{"待审核", "处理中", "已处理", "审核不通过"};


    public PoliListAdapter(Context context, List<MyPoliListBean.ListBean> datas) {
        super(context, datas, new MultiItemTypeSupport<MyPoliListBean.ListBean>() {
            @Override
            public int getItemViewType(int position, MyPoliListBean.ListBean summary) {
                int viewType = TYPE_NO_PHOTO_ITEM;
                // TextUtils.isEmpty is true for null as well as for an empty string, so a record
                // with no cover URL at all also gets the no-picture row.
                if (!TextUtils.isEmpty(summary.getCoverImg_s())) {//有图
                    viewType = TYPE_SMALL__ITEM;
                } else {//无图
                    viewType = TYPE_NO_PHOTO_ITEM;
                }
                return viewType;
            }

            @Override
            public int getLayoutId(int itemType) {
                int layoutId;
                // Any type other than TYPE_SMALL__ITEM, not only TYPE_NO_PHOTO_ITEM, maps to the
                // no-picture layout.
                if (itemType == TYPE_SMALL__ITEM) {
                    layoutId = R.layout.news_item_one_photo_small;
                } else {
                    layoutId = R.layout.news_item_no_pic;
                }
                return layoutId;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, MyPoliListBean.ListBean item) {
        // This dispatches on the layout id the holder was inflated with rather than on the view
        // type, so these cases must stay in step with getLayoutId above.
        switch (holderHelper.getLayoutId()) {
            case R.layout.news_item_no_pic:
                setItemNoPicValues(holderHelper, item, getPosition(holderHelper));
                break;
            case R.layout.news_item_one_photo_small:
                setItemValues(holderHelper, item, getPosition(holderHelper));
                break;
            default:
                break;
        }
    }


    private void setItemNoPicValues(ViewHolderHelper holderHelper, final MyPoliListBean.ListBean poliSummary, int position) {
        // A null record leaves the recycled row's views as they were.
        if (poliSummary != null) {
            String title = poliSummary.getTitle();
            String createtime = poliSummary.getCreatetime();
            holderHelper.setText(R.id.tv_news_title, title);
            holderHelper.setText(R.id.tv_news_time, createtime);
            holderHelper.setVisible(R.id.tv_tally, false);
            holderHelper.setVisible(R.id.poli_state, true);

            // States 1, 2 and 4 get the unprocessed background and colour color_ffe34d4d, and
            // state 3 gets the processed background and color_71c45d. For any other state no case
            // runs, so the badge keeps the text and style from the row's previous binding.
            switch (poliSummary.getState()) {
                case 1:
                    holderHelper.setText(R.id.poli_state, poliStates[0]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    holderHelper.setTextColor(R.id.poli_state, mContext.getResources().getColor(R.color.color_ffe34d4d));
                    break;
                case 2:
                    holderHelper.setText(R.id.poli_state, poliStates[1]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    holderHelper.setTextColor(R.id.poli_state, mContext.getResources().getColor(R.color.color_ffe34d4d));
                    break;
                case 3:
                    holderHelper.setText(R.id.poli_state, poliStates[2]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_processed);
                    holderHelper.setTextColor(R.id.poli_state, mContext.getResources().getColor(R.color.color_71c45d));
                    break;
                case 4:
                    holderHelper.setText(R.id.poli_state, poliStates[3]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    holderHelper.setTextColor(R.id.poli_state, mContext.getResources().getColor(R.color.color_ffe34d4d));
                    break;
            }

            // poliSummary is final so the listener can capture it. Each bind of a non-null record
            // replaces the listener, so a tap opens the record most recently bound to this row.
            holderHelper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PoliDetailActivity.startAction(mContext, poliSummary.getId());
                }
            });
        }
    }


    private void setItemValues(ViewHolderHelper holderHelper, final MyPoliListBean.ListBean poliSummary, int position) {
        if (poliSummary != null) {
            String title = poliSummary.getTitle();
            String createtime = poliSummary.getCreatetime();
            String imgUrl = poliSummary.getCoverImg_s();

            holderHelper.setText(R.id.tv_news_title, title);
            holderHelper.setText(R.id.tv_news_time, createtime);
            // The image view is styled through ImageDisplayUtil before setImageUrl starts loading
            // the small cover URL into it.
            RoundRectImageView mImageView = holderHelper.getView(R.id.iv_news_pic1);
            ImageDisplayUtil.getInstance().setSmallImage(mContext, mImageView);
            holderHelper.setImageUrl(R.id.iv_news_pic1, imgUrl);
            holderHelper.setVisible(R.id.tv_tally, false);
            holderHelper.setVisible(R.id.poli_state, true);

            // As in the no-picture row, states 1, 2 and 4 share the unprocessed background and
            // state 3 uses the processed one. Unlike there, no state sets a text colour.
            switch (poliSummary.getState()) {
                case 1:
                    holderHelper.setText(R.id.poli_state, poliStates[0]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    break;
                case 2:
                    holderHelper.setText(R.id.poli_state, poliStates[1]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    break;
                case 3:
                    holderHelper.setText(R.id.poli_state, poliStates[2]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_processed);
                    break;
                case 4:
                    holderHelper.setText(R.id.poli_state, poliStates[3]);
                    holderHelper.getView(R.id.poli_state).setBackgroundResource(R.drawable.poli_state_unprocess);
                    break;
            }

            // The tap behaves the same as in the no-picture row.
            holderHelper.setOnClickListener(R.id.rl_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PoliDetailActivity.startAction(mContext, poliSummary.getId());
                }
            });
        }
    }
}
