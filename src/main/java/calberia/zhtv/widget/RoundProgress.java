/*
 * progress and max are stored as they are set and turned into a percentage only in onDraw. There
 * the percentage is clamped to 0..100, and the same value sets both the arc sweep and the text.
 * Each setter just stores its value and invalidates.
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
 * A round progress indicator (the upload progress of a public question): a grey ring that fills
 * clockwise from the top in proportion to progress/max, with the percentage in the middle.
 */
public class RoundProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int ringColor;
    private final int progressColor;
    private final float ringWidth;
    private final int defaultSize;
    /**
     * Neither max nor progress is checked when set; onDraw does the clamping.
     */
    private int max = 100;
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringColor = getResources().getColor(R.color.widget_progress_ring);
        progressColor = getResources().getColor(R.color.widget_progress_fill);
        ringWidth = getResources().getDimension(R.dimen.widget_progress_ring_width);
        defaultSize = getResources().getDimensionPixelSize(R.dimen.widget_progress_size);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        textPaint.setColor(getResources().getColor(R.color.widget_progress_text));
        textPaint.setTextSize(getResources().getDimension(R.dimen.widget_progress_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is pulled in by half the stroke width so the whole stroke stays inside the
        // smaller side of the view.
        float r = size / 2f - ringWidth / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setColor(ringColor);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // 100L makes the product a long, so a large progress such as 30,000,000 does not overflow
        // int. Progress 45 of max 180 gives 25, a max of zero or less shows 0, and progress past
        // max stops at 100.
        int percent = max > 0 ? Math.max(0, Math.min(100, (int) (100L * progress / max))) : 0;
        ringPaint.setColor(progressColor);
        // Starting at -90 degrees puts the arc's start at the top, and a positive sweep runs
        // clockwise; 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * percent / 100f, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(percent + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
