/*
 * Lists search strings and reports taps by position to a listener the caller registers. When type
 * is 2 the rows are numbered and vertically centred; otherwise the strings are shown as they are.
 * Each bound row stores its position in its item view's tag. The click listener attached when the
 * view is created reads that tag back, which keeps taps correct when rows are recycled.
 */
package calberia.zhtv.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calberia.zhtv.R;

/**
 * 热搜 历史搜索
 */

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {

    private List<String> data;
    private final Context context;
    private final int type;

    public SearchHotAdapter(Context context, List<String> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * Clears and refills the list passed to the constructor rather than swapping the reference, so
     * any other holder of that list sees the new contents; then every row is redrawn.
     */
    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_searchkey;

        public ViewHolder(View view) {
            super(view);
            tv_searchkey = (TextView) view.findViewById(R.id.tv_searchkey);

        }
    }

    /**
     * Stays null until set; taps are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @NonNull
    @Override
    public SearchHotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        // Attached once per created view, not per bind, so it cannot capture a position. It reads
        // the one stored in the tag by onBindViewHolder instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotAdapter.ViewHolder holder, final int position) {
        // 热搜
        if (type == 2) {
            // Numbering starts at one: position 0 holding "abc" shows "1. abc". position + 1 is
            // evaluated as int addition before the string concatenation because the expression
            // runs left to right.
            holder.tv_searchkey.setGravity(Gravity.CENTER_VERTICAL);
            holder.tv_searchkey.setText(position + 1 + ". " + data.get(position));
        }else {
            holder.tv_searchkey.setText(data.get(position));
        }

        // Refreshed on every bind so the click listener reports the row's current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
