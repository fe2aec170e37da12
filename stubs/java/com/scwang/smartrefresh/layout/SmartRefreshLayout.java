// Stand-in for com.scwang SmartRefreshLayout (pull-to-refresh layout, 1.1 API names): a layout
// around one list. Pulling the content down past a threshold and releasing starts a refresh (a
// spinner shows in the gap until finishRefresh()); scrolling the list to its end, or pulling it up
// at its end, starts a load-more until finishLoadMore(). finishLoadMoreWithNoMoreData() stops
// load-more until the next finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final ProgressBar mHeader;
    private final int mTouchSlop;
    /** How far (px) the content must be pulled before a release starts a refresh or load-more. */
    private final int mTriggerDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    /** Current content shift: above 0 pulled down, below 0 pulled up. */
    private int mOffset;
    private float mStartY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * density);
        mHeader = new ProgressBar(context);
        mHeader.setIndeterminate(true);
        mHeader.setVisibility(GONE);
        int size = (int) (32 * density);
        addView(mHeader, new MarginLayoutParams(size, size));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Starts a refresh at once, as a pull and release would: shows the spinner and calls onRefresh. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Ends the refresh and clears the no-more-data state, so load-more works again. */
    @Override
    public void finishRefresh() {
        mRefreshing = false;
        mNoMoreData = false;
        if (!mDragging) {
            setOffset(0);
        }
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    private void startRefresh() {
        mRefreshing = true;
        setOffset(mTriggerDistance);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mLoading && !mRefreshing && !mNoMoreData;
    }

    /**
     * Nothing is drawn while loading more in this stub; the library shows a footer below the
     * content until finishLoadMore.
     */
    private void startLoadMore() {
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == mHeader) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = (getWidth() - w) / 2;
                int y = top + Math.max(0, mTriggerDistance - h) / 2;
                child.layout(x, y, x + w, y + h);
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = left + lp.leftMargin;
            int y = top + lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        watchList(findList());
    }

    @Override
    protected void onDetachedFromWindow() {
        watchList(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /** The outermost RecyclerView in the content, whose end triggers load-more. */
    private RecyclerView findList() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                queue.add(getChildAt(i));
            }
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private void watchList(RecyclerView list) {
        if (list == mWatchedList) {
            return;
        }
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mEndWatcher);
        }
        mWatchedList = list;
        if (list != null) {
            list.addOnScrollListener(mEndWatcher);
        }
    }

    private boolean contentCanScroll(int direction) {
        if (mWatchedList != null) {
            return mWatchedList.canScrollVertically(direction);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child.getVisibility() != GONE) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                child.setTranslationY(offset);
            }
        }
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    // ---- dragging ----

    /** A vertical move of dy from the touch start begins a pull when the content is at that end. */
    private boolean startsDrag(float dy) {
        if (mRefreshing || mLoading) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
            mDraggingDown = true;
            return true;
        }
        if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
            mDraggingDown = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsDrag(ev.getY() - mStartY)) {
                    mDragging = true;
                    mStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!startsDrag(ev.getY() - mStartY)) {
                        return true;
                    }
                    mDragging = true;
                    mStartY = ev.getY();
                }
                int offset = (int) ((ev.getY() - mStartY) / 2);
                if (mDraggingDown) {
                    offset = Math.max(0, Math.min(offset, 2 * mTriggerDistance));
                } else {
                    offset = Math.min(0, Math.max(offset, -2 * mTriggerDistance));
                }
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                boolean farEnough = Math.abs(mOffset) >= mTriggerDistance;
                if (released && farEnough && mDraggingDown) {
                    startRefresh();
                } else {
                    // The content snaps straight back to 0 here; the library rebounds it with an
                    // animation.
                    setOffset(0);
                    if (released && farEnough && canLoadMore()) {
                        startLoadMore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
