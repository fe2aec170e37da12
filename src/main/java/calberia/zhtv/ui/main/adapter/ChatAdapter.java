/*
 * Shows a chat thread as an expandable list: each top-level message is a group, and the replies in
 * its recall list are its children. setData loads the messages in reverse order, expands every
 * group and scrolls to the last row. Views are then built from the type methods, which compare the
 * user id read at construction with a message's user id to pick the send (right) or receive (left)
 * layout. A new view is inflated on every call, and convertView is never reused.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pdmi.common.commonutils.ImageLoaderUtils;
import com.pdmi.common.commonutils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.ChatMessageListBean;
import calberia.zhtv.widget.CircleImageView;
import calberia.zhtv.widget.GifTextView;

public class ChatAdapter extends BaseExpandableListAdapter {

    // 自己发布的主贴回复在右边, 用0来标记
    private static final int GROUP_RIGHT_MINE = 0;
    // 在左边, 用1来标记
    private static final int GROUP_LEFT_OTHER = 1;

    // 自己评论留言都在右边
    private static final int CHILD_RIGHT_MINE = 0;
    // 别人评论留言都在左边
    private static final int CHILD_LEFT_OTHER = 1;

    // 不是回复的消息
    private static final int NO_NOTHING = -1;

    /**
     * Holds messages in display order, which is the reverse of the order given to setData; only
     * setData replaces its contents.
     */
    private List<ChatMessageListBean.ListBean> messageInfos;
    private Context mContext;

    /**
     * Read once from shared preferences under "USER_ID" and final, so later changes to the stored
     * id are not seen by this adapter.
     */
    private final String userId;

    public ChatAdapter(Context context) {
        mContext = context;
        if (messageInfos == null) {
            // Starts empty so the counts are zero until setData runs.
            messageInfos = new ArrayList<>();
        }
        userId = SPUtils.getSharedStringData(mContext, "USER_ID");
    }

    @Override
    public int getGroupCount() {
        return messageInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null recall list counts as zero replies.
        return messageInfos.get(groupPosition).getRecall() == null ? 0 : messageInfos.get(groupPosition).getRecall().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return messageInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return messageInfos.get(groupPosition).getRecall() == null ? null : messageInfos.get(groupPosition).getRecall().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);

        ChatMessageListBean.ListBean group = messageInfos.get(groupPosition);

        // Type 0 is the user's own message (send layout); type 1 is anyone else's (receive
        // layout).
        if (type == 0) {
            convertView = View.inflate(mContext, R.layout.chat_item_txt_send, null);
        } else if (type == 1) {
            convertView = View.inflate(mContext, R.layout.chat_item_txt_revice, null);
        }

        TextView nameTv = (TextView) convertView.findViewById(R.id.chat_tv_name);
        TextView timeTv = (TextView) convertView.findViewById(R.id.chat_tv_time);
        CircleImageView iconImg = (CircleImageView) convertView.findViewById(R.id.chat_iv_head);
        GifTextView txtTv = (GifTextView) convertView.findViewById(R.id.chat_tv_content);

        timeTv.setText(group.getCreatetime());
        // Groups always show their time; child views leave the time at the layout default.
        timeTv.setVisibility(View.VISIBLE);

        // Without a user, the name and avatar keep the layout defaults.
        if (group.getUser() != null) {
            nameTv.setText(group.getUser().getUsername());
            ImageLoaderUtils.displayRound(mContext, iconImg, group.getUser().getHeadimg());
        }
        txtTv.setText(group.getTxt());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A reply's side comes from the poster of its parent message, not from the reply's own
        // author.
        int type = getChildType(groupPosition, childPosition);

        ChatMessageListBean.ListBean.RecallBean child = messageInfos.get(groupPosition).getRecall().get(childPosition);
        if (type == 0) {
            convertView = View.inflate(mContext, R.layout.chat_item_txt_send, null);
        } else if (type == 1) {
            convertView = View.inflate(mContext, R.layout.chat_item_txt_revice, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.chat_tv_name);
        TextView timeTv = (TextView) convertView.findViewById(R.id.chat_tv_time);
        CircleImageView iconImg = (CircleImageView) convertView.findViewById(R.id.chat_iv_head);
        GifTextView txtTv = (GifTextView) convertView.findViewById(R.id.chat_tv_content);

        // The name keeps the layout default when the reply has no user.
        if (child.getUser() != null) {
            nameTv.setText(child.getUser().getUsername());
        }
        // INVISIBLE rather than GONE keeps the avatar's space, so reply text lines up with group
        // text.
        iconImg.setVisibility(View.INVISIBLE);
        txtTv.setText(child.getTxt());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        // The group and child type methods each return one of two values in normal use, and each
        // value maps to one of the two layouts.
        return 2;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    /**
     * Given [A, B, C], the list becomes [C, B, A], so A is shown last and is the row scrolled to.
     */
    public void setData(ExpandableListView listView, List<ChatMessageListBean.ListBean> msgList) {
        messageInfos.clear();
        messageInfos.addAll(msgList);
        Collections.reverse(messageInfos);
        // The list must be told about the new groups before expandGroup, or the group indexes
        // would not exist yet.
        this.notifyDataSetChanged();

        for (int i = 0; i < messageInfos.size(); i++) {
            listView.expandGroup(i);
        }

        // An empty list skips selection, which would otherwise use group index -1.
        if (msgList.size() > 0) {
            // With 3 groups where the last has 2 replies, this selects child 1 of group 2; with no
            // replies it selects group 2 itself.
            if (messageInfos.get(getGroupCount() - 1).getRecall() == null) {
                listView.setSelectedGroup(getGroupCount() - 1);
            } else {
                listView.setSelectedChild(getGroupCount() - 1,
                        getChildrenCount(getGroupCount() - 1) - 1, true);
            }
        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Messages without a recall list report NO_NOTHING; otherwise the parent's user id decides
        // the side.
        return messageInfos.get(groupPosition).getRecall() == null ? NO_NOTHING : (userId.equals(messageInfos.get(groupPosition).getUserId()) ? CHILD_RIGHT_MINE : CHILD_LEFT_OTHER);
    }

    @Override
    public int getGroupType(int groupPosition) {
        ChatMessageListBean.ListBean group = messageInfos.get(groupPosition);
        // A null entry is treated as another user's message.
        return (group != null && userId.equals(group.getUserId())) ? GROUP_RIGHT_MINE : GROUP_LEFT_OTHER;
    }

}
