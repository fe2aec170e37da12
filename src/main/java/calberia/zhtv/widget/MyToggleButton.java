/*
 * The view's whole state is the boolean checked, which drives both drawing and notification. A tap
 * goes through the click listener set in the constructor into setChecked, which stores the new
 * state, schedules a redraw and then calls the listener. onDraw reads only checked and the current
 * size and padding, so no knob position is stored between frames.
 */
package calberia.zhtv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import calberia.zhtv.R;

/**
 * An on/off switch for the settings rows: a rounded track (coloured when on, grey when off) with
 * a white knob at the right (on) or left (off). A tap flips it; a change of state, by a tap or
 * by setChecked, is reported to the listener.
 */
public class MyToggleButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int onColor;
    private final int offColor;
    private final int knobColor;
    private final int defaultWidth;
    private final int defaultHeight;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = getResources().getColor(R.color.widget_toggle_on);
        offColor = getResources().getColor(R.color.widget_toggle_off);
        knobColor = getResources().getColor(R.color.widget_toggle_knob);
        defaultWidth = getResources().getDimensionPixelSize(R.dimen.widget_toggle_width);
        defaultHeight = getResources().getDimensionPixelSize(R.dimen.widget_toggle_height);
        setClickable(true);
        // Tapping flips the state only through this click listener; a caller that sets its own
        // OnClickListener on the view replaces it, and taps then stop toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        // Setting the current value again returns here, so the listener hears only real changes,
        // whether they come from a tap or from code.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the dimen defaults for wrap_content and gives way to an exact size, or
        // a smaller limit, from the parent.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        paint.setColor(checked ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The knob is inset by a tenth of the track height: with h = 30 the track radius is 15 and
        // the knob radius 12, leaving a 3 px ring of track colour around it.
        float inset = h / 10f;
        float knobRadius = radius - inset;
        // The knob centre sits one track radius in from the end, so it fills the rounded end cap
        // on the right when on and on the left when off.
        float cx = checked ? left + w - radius : left + radius;
        paint.setColor(knobColor);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}
