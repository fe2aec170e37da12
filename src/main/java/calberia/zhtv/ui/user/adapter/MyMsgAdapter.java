/*
 * Binds reply messages into list rows: the replier's avatar, nickname, time, content and linked
 * title. An unread marker is shown for state 1 and hidden for state 2. Tapping the title opens
 * WebDetailActivity with the message's URL and subject id, but only when the source-exists flag is
 * 1.
 */
package calberia.zhtv.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.WebDetailActivity;
import calberia.zhtv.ui.user.model.MyMsgListBean;

public class MyMsgAdapter extends CommonRecycleViewAdapter<MyMsgListBean.ListBean> {

    public MyMsgAdapter(Context context, int layoutId, List<MyMsgListBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, final MyMsgListBean.ListBean listBean) {
        holder.setImageUrl(R.id.iv_logo, listBean.getReplyHead());
        holder.setText(R.id.tv_user, listBean.getReplyNick());
        holder.setText(R.id.tv_date, listBean.getTimeStr());
        holder.setText(R.id.tv_content, listBean.getContent());
        holder.setText(R.id.tv_link, listBean.getTitle());
        // States other than 1 and 2 do not touch the marker's visibility.
        if (listBean.getState() == 1) {
            holder.setVisible(R.id.iv_unread, true);
        }
        if (listBean.getState() == 2) {
            holder.setVisible(R.id.iv_unread, false);
        }
        holder.setOnClickListener(R.id.tv_link, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getSourceIsExist() == 1) {
                    // Every content type reaches the default branch, so the type does not change
                    // which screen opens.
                    switch (listBean.getContentType()) {
                        default:
                            WebDetailActivity.startAction(mContext,listBean.getUrl(),listBean.getSubjectId());
                            break;
                    }
                }

            }
        });
    }
}
