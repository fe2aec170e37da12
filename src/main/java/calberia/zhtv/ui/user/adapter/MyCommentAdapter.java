/*
 * Binds comment entries into list rows, loading the commenter's avatar with Glide and filling in
 * the user, date and text. A mode fixed at construction picks how the rest of the row looks. Mode
 * 0 shows the linked title, modes 1 and 2 hide the link and show a floor label, and mode 2 also
 * reads the user and time from different getters. Tapping the link opens the comment's page in
 * WebDetailActivity.
 */
package calberia.zhtv.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.main.model.CommentListBean;
import calberia.zhtv.widget.CircleImageView;

public class MyCommentAdapter  extends CommonRecycleViewAdapter<CommentListBean.ListBean> {

    /**
     * Only 0, 1 and 2 are checked in convert; any other value leaves the link and floor views
     * untouched.
     */
    private int type=0;
    public MyCommentAdapter(Context context, int layoutId, List<CommentListBean.ListBean> datas,int type) {
        super(context, layoutId, datas);
        this.type=type;
    }

    @Override
    public void convert(ViewHolderHelper holder, final CommentListBean.ListBean listBean) {
        CircleImageView iv_logo=(CircleImageView)holder.getView(R.id.iv_logo);
        // Both the placeholder and the error image are default_head, so a missing or failing
        // avatar URL still shows an image.
        Glide.with(mContext).load(listBean.getHeadimg())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(iv_logo);
        holder.setText(R.id.tv_user,listBean.getUsername());
        holder.setText(R.id.tv_date,listBean.getTimeStr());
        holder.setText(R.id.tv_content,listBean.getTxt());
        if(type==0){
            holder.setText(R.id.tv_link,listBean.getTitle());
        }
        if(type==1||type==2){
            holder.setVisible(R.id.tv_link,false);
            // For example, a floor number of 3 is shown as "3楼".
            holder.setText(R.id.tv_floor,listBean.getFloorNum()+"楼");
            holder.setVisible(R.id.tv_floor,true);
        }

        if(type==2){
            holder.setText(R.id.tv_user,listBean.getUserName());
            holder.setText(R.id.tv_date,listBean.getCreateTime());
        }
        holder.setOnClickListener(R.id.tv_link, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startAction(mContext,listBean.getUrl(),listBean.getContentId());
            }
        });
    }
}
