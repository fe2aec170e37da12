/*
 * The selected tick is held in index, and a drag in progress in dragX, where -1 means no drag.
 * Drawing and hit testing share one geometry: barLeft and barRight pull in from the padding by
 * sideInset, and tickX spaces the four ticks evenly between them. While a finger is down the thumb
 * follows dragX; on release nearestIndex snaps that x to a tick, and only a changed index reaches
 * the listener. setThumbIndices sets the index from code without notifying anyone.
 */
package calberia.zhtv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import calberia.zhtv.R;

/**
 * A bar with four tick positions (index 0..3), each with its word under it, and one thumb that
 * sits on one of them (the font size picker of the share board: small, middle, large, extra
 * large). The user taps or drags the thumb to a tick; when it lands on a new index the listener
 * is told.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int index);
    }

    private static final int TICK_COUNT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One word per tick, drawn under it; if the array has fewer than four words, the extra ticks
     * are drawn without one.
     */
    private final String[] labels;
    private final int barColor;
    private final int thumbColor;
    private final float barWeight;
    private final float tickHeight;
    private final float thumbRadius;
    private final int defaultHeight;
    private int index;
    /**
     * Finger x while dragging, or -1 when the thumb should sit on its tick.
     */
    private float dragX = -1;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barColor = getResources().getColor(R.color.widget_range_bar);
        thumbColor = getResources().getColor(R.color.widget_range_thumb);
        barWeight = getResources().getDimension(R.dimen.widget_range_bar_weight);
        tickHeight = getResources().getDimension(R.dimen.widget_range_tick_height);
        thumbRadius = getResources().getDimension(R.dimen.widget_range_thumb_radius);
        defaultHeight = getResources().getDimensionPixelSize(R.dimen.widget_range_height);
        labels = getResources().getStringArray(R.array.widget_range_labels);
        labelPaint.setColor(getResources().getColor(R.color.widget_range_label));
        labelPaint.setTextSize(getResources().getDimension(R.dimen.widget_range_label_size));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setThumbIndices(int index) {
        // Out-of-range input is clamped to 0..3, so 7 becomes 3 and -2 becomes 0; no listener call
        // is made.
        this.index = Math.max(0, Math.min(TICK_COUNT - 1, index));
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Room at each end so the thumb and the end words stay inside the view. */
    private float sideInset() {
        // Starting from the thumb radius and widening to half of the widest word keeps both the
        // thumb circle and the centred words at the two ends inside the padding.
        float inset = thumbRadius;
        for (String label : labels) {
            inset = Math.max(inset, labelPaint.measureText(label) / 2f);
        }
        return inset;
    }

    private float barLeft() {
        return getPaddingLeft() + sideInset();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - sideInset();
    }

    private float tickX(int i) {
        // With barLeft 20 and barRight 320 the ticks fall at 20, 120, 220 and 320.
        return barLeft() + (barRight() - barLeft()) * i / (TICK_COUNT - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken as the parent offers it; the height is the dimen default plus the
        // vertical padding unless the parent fixes or limits it.
        setMeasuredDimension(width, resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // The words' baseline is placed so that their descent rests on the bottom padding.
        float labelBaseline = getHeight() - getPaddingBottom() - fm.descent;
        // The bar is centred between the top padding and the top of the words, which is the
        // baseline plus the negative ascent.
        float cy = getPaddingTop() + (labelBaseline + fm.ascent - getPaddingTop()) / 2f;
        paint.setColor(barColor);
        paint.setStrokeWidth(barWeight);
        canvas.drawLine(barLeft(), cy, barRight(), cy, paint);
        for (int i = 0; i < TICK_COUNT; i++) {
            float x = tickX(i);
            canvas.drawLine(x, cy - tickHeight / 2f, x, cy + tickHeight / 2f, paint);
            if (i < labels.length) {
                canvas.drawText(labels[i], x, labelBaseline, labelPaint);
            }
        }
        // During a drag the thumb follows the finger but is clamped to the bar's ends; otherwise
        // it sits on the tick of index.
        float thumbX = dragX >= 0 ? Math.max(barLeft(), Math.min(barRight(), dragX)) : tickX(index);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the finger is on the
                // bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragX = -1;
                // The release point, not the last drawn thumb position, picks the tick.
                int nearest = nearestIndex(event.getX());
                invalidate();
                if (nearest != index) {
                    index = nearest;
                    if (listener != null) {
                        listener.onIndexChangeListener(this, index);
                    }
                }
                return true;
            // A cancelled gesture drops the drag, so the thumb returns to its old tick with no
            // listener call.
            case MotionEvent.ACTION_CANCEL:
                dragX = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int nearestIndex(float x) {
        float segment = (barRight() - barLeft()) / (TICK_COUNT - 1);
        // Dividing by the tick spacing and rounding snaps to the closest tick: with the bar at
        // 20..320 (spacing 100), x = 180 gives 1.6, which rounds to 2; an x beyond either end is
        // clamped to 0 or 3.
        int i = Math.round((x - barLeft()) / segment);
        return Math.max(0, Math.min(TICK_COUNT - 1, i));
    }
}
