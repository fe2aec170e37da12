/*
 * Lists channels with a logo, name, description and follow button, and opens the channel detail
 * screen when a row is tapped. The button's tag holds its current follow state as a Boolean. A tap
 * flips that tag, restyles the button and posts the item id on the RxManager under one of two
 * keys. Listeners on those keys do the actual work, and no request is sent from here.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bumptech.glide.Glide;
import com.pdmi.common.baserx.RxManager;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.SubsChannelDetailActivity;
import calberia.zhtv.ui.main.model.SubsMoreListBean;
import calberia.zhtv.widget.CircleImageView;

/**
 * 说明：订阅更多
 */

public class SubsMoreListAdapter extends CommonRecycleViewAdapter<SubsMoreListBean.ListBean> {

    private RxManager mRxManager;

    public SubsMoreListAdapter(Context context, int layoutId, List<SubsMoreListBean.ListBean> items, RxManager rxManager) {
        super(context, layoutId, items);
        mRxManager = rxManager;
    }

    @Override
    public void convert(final ViewHolderHelper holder, final SubsMoreListBean.ListBean item) {
        Glide.with(mContext).load(item.getLogo()).into((CircleImageView) holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_summary, item.getDescription());
        final TextView btn_subs = holder.getView(R.id.btn_subs);
        // With no RxManager the button is hidden, since its click handler posts through it.
        if(mRxManager== null){
            btn_subs.setVisibility(View.GONE);
        }
        // getIsFollow equal to 1 shows the followed look, and any other value shows the unfollowed
        // look. The tag is reset on every bind, so a recycled button starts from this item's
        // state.
        if(item.getIsFollow() == 1){//已关注
            holder.setText(R.id.btn_subs,"已关注" );
            btn_subs.setBackgroundResource(R.drawable.bg_cancel_subs);
            btn_subs.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
            btn_subs.setTag(true);
        }else {
            holder.setText(R.id.btn_subs, "+关注");
            btn_subs.setBackgroundResource(R.drawable.bg_chat_btn);
            btn_subs.setTextColor(mContext.getResources().getColor(R.color.seletindeciter));
            btn_subs.setTag(false);
        }

        btn_subs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the state from before the tap, then stores its inverse so the next tap
                // toggles back.
                Boolean followState = (Boolean) btn_subs.getTag();
                btn_subs.setTag(!followState);
                // The button was followed, so it switches to the "+关注" look and posts the item id.
                if(followState){//已关注
                    holder.setText(R.id.btn_subs, "+关注");
                    btn_subs.setBackgroundResource(R.drawable.bg_chat_btn);
                    btn_subs.setTextColor(mContext.getResources().getColor(R.color.seletindeciter));
                    mRxManager.post("SUBS_STATE_SUBSED", item.getId());
                }else {
                    // The button was not followed, so it switches to the "已关注" look and posts the
                    // item id under the other key.
                    holder.setText(R.id.btn_subs, "已关注");
                    btn_subs.setBackgroundResource(R.drawable.bg_cancel_subs);
                    btn_subs.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    mRxManager.post("SUBS_STATE_UNSUBSED", item.getId());
                }
            }
        });

        // Taps on the button are handled by its own listener above; this listener covers the rest
        // of the row.
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubsChannelDetailActivity.startAction(mContext, item.getId());
            }
        });
    }
}
