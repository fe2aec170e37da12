/*
 * Feeds the category names of a SubsMoreTitlesBean list into a ListView, one subs_more_title_item
 * row per entry, showing only each entry's name in tv_name. The adapter keeps the caller's list by
 * reference, and each position also serves as its item id.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.model.SubsMoreTitlesBean;

/**
 * 订阅更多: the category names of the left list. The ListView's checked row shows as selected.
 */
public class SubsMoreTitleAdapter extends BaseAdapter {

    private Context mContext;
    private List<SubsMoreTitlesBean.ListBean> mDatas;

    public SubsMoreTitleAdapter(Context context, List<SubsMoreTitlesBean.ListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index mDatas directly, so they rely on
        // a non-null list whenever the count is above zero.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the ListView has none to recycle. A recycled row is
            // reused and only its text is reset below.
            convertView = View.inflate(mContext, R.layout.subs_more_title_item, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mDatas.get(position).getName());
        return convertView;
    }
}
