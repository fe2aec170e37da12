// Stand-in for com.aspsine IRecyclerView: a RecyclerView that shows header views above the rows of
// its adapter. Header views (added before or after setAdapter) are stacked in one vertical
// container that forms the first row while it holds any view; the adapter given to setAdapter is
// wrapped so that its rows follow that header row.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class IRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final LinearLayout mHeaderContainer;
    private boolean mHeaderShown;
    private HeaderAdapter mWrapper;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
    }

    public void addHeaderView(View view) {
        mHeaderContainer.addView(view);
        if (!mHeaderShown) {
            mHeaderShown = true;
            if (mWrapper != null) {
                // A list at its top shows the new row: the rows already laid out would keep the top and hide it.
                boolean atTop = !canScrollVertically(-1);
                mWrapper.notifyItemInserted(0);
                if (atTop) {
                    scrollToPosition(0);
                }
            }
        }
    }

    public void removeHeaderAllView() {
        mHeaderContainer.removeAllViews();
        if (mHeaderShown) {
            mHeaderShown = false;
            if (mWrapper != null) {
                mWrapper.notifyItemRemoved(0);
            }
        }
    }

    /** Rows in front of the adapter's rows: 1 while there are header views, else 0. */
    public int getHeaderRowCount() {
        return mHeaderShown ? 1 : 0;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapper != null) {
            mWrapper.release();
        }
        mWrapper = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(mWrapper);
    }

    /** The header row and then the inner adapter's rows, with its change notices shifted. */
    private class HeaderAdapter extends Adapter<ViewHolder> {

        private final Adapter mInner;

        private final AdapterDataObserver mForward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderRowCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderRowCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderRowCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderRowCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderRowCount(), toPosition + getHeaderRowCount());
            }
        };

        HeaderAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(mForward);
        }

        void release() {
            mInner.unregisterAdapterDataObserver(mForward);
        }

        @Override
        public int getItemCount() {
            return getHeaderRowCount() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderRowCount()) {
                return TYPE_HEADER;
            }
            return mInner.getItemViewType(position - getHeaderRowCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Each header holder gets its own frame; the one container moves into the frame
                // being bound.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(frame) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < getHeaderRowCount()) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                if (mHeaderContainer.getParent() != frame) {
                    if (mHeaderContainer.getParent() != null) {
                        ((ViewGroup) mHeaderContainer.getParent()).removeView(mHeaderContainer);
                    }
                    frame.addView(mHeaderContainer, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            mInner.onBindViewHolder(holder, position - getHeaderRowCount());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
