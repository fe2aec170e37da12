/*
 * Shows one page of a shared subscription list in a grid. Each grid position maps to an absolute
 * index in mDatas by adding currIndex * pageSize. getCount, getItem, getItemId and getView all use
 * that offset, so the page index and size fixed at construction decide which slice the grid sees.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.SubsCommentBean;
import calberia.zhtv.widget.CircleImageView;

/**
 * 类描述：订阅更多GridViewAdapter
 */

public class SubsGridViewAdapter extends BaseAdapter {

    private List<SubsCommentBean.ListBean> mDatas;
    private Context mContext;
    private int currIndex;// 当前页
    private int pageSize;// 每一页显示的个数

    public SubsGridViewAdapter(Context ctx, List<SubsCommentBean.ListBean> datas, int currIndex, int pageSize) {
        this.mContext = ctx;
        this.mDatas = datas;
        this.currIndex = currIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A full page reports pageSize and the last page reports the remainder. For example, with
        // 10 items, pageSize 8 and currIndex 1, 10 > 16 is false, so the count is 10 - 8 = 2.
        return mDatas.size() > (currIndex + 1) * pageSize ? pageSize : (mDatas.size() - currIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position + currIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in mDatas, not the position inside the page.
        return (position + currIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // An inflated view stores its ViewHolder in its tag, so a recycled view skips inflation
        // and findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.subs_item_gridview, null);
            holder = new ViewHolder(convertView );
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Uses the same offset as getItem: position 0 on page 1 with pageSize 8 reads mDatas index
        // 8.
        int itemPosition = position + currIndex * pageSize;
        Glide.with(mContext).load(mDatas.get(itemPosition).getLogo()).into(holder.iv_logo);
        holder.tv_name.setText(mDatas.get(itemPosition).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        CircleImageView iv_logo;

        public ViewHolder(View itemView) {
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_logo = (CircleImageView) itemView.findViewById(R.id.iv_logo);
        }
    }

}
