// Stand-in for the irecyclerview universaladapter CommonRecycleViewAdapter: a RecyclerView adapter
// over the caller's own list (kept by reference, so replaceAll/addAll change that list) that
// inflates one layout per row and binds it through convert(ViewHolderHelper, item). Row taps go to
// the OnItemClickListener with the item's position in the list (header rows of IRecyclerView are
// not counted).
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private RecyclerView mRecyclerView;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    /** The layout for rows of the given view type. */
    protected int getLayoutIdForType(int viewType) {
        return mLayoutId;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(final ViewGroup parent, int viewType) {
        int layoutId = getLayoutIdForType(viewType);
        View itemView = mInflater.inflate(layoutId, parent, false);
        final ViewHolderHelper holder = new ViewHolderHelper(mContext, itemView, layoutId);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition(holder);
                if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getPosition(holder);
                if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /** The holder's position in the data list. */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = viewHolder.getLayoutPosition();
        }
        if (mRecyclerView instanceof IRecyclerView) {
            position -= ((IRecyclerView) mRecyclerView).getHeaderRowCount();
        }
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public T get(int position) {
        return mDatas.get(position);
    }

    public int getSize() {
        return mDatas.size();
    }

    /** Replaces the contents of the list with items. */
    public void replaceAll(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    /** Appends items to the list. */
    public void addAll(List<T> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
