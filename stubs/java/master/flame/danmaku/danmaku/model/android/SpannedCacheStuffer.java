// Stand-in for master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer (DanmakuFlameMaster),
// written from the callers in this tree: measures a danmaku's text (plain or spanned, e.g. with an
// image span) and draws its background, outline and text. Subclasses override measure,
// drawStroke and drawBackground.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Map;
import java.util.WeakHashMap;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {

    private final Map<BaseDanmaku, StaticLayout> mLayouts = new WeakHashMap<>();

    public SpannedCacheStuffer() {
    }

    /** Sets danmaku.paintWidth/paintHeight: the text laid out in one line, plus the padding. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setIncludePad(false)
                .build();
        mLayouts.put(danmaku, layout);
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    /** The outline of one line of plain text, its top at top. */
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                           Paint paint) {
        canvas.drawText(lineText, left, top - paint.ascent(), paint);
    }

    /** Nothing by default; the box is (left, top) to (left + paintWidth, top + paintHeight). */
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }

    /**
     * Draws the measured danmaku with its box at (left, top): background, then the outline (plain
     * text only, when strokePaint is given), then the text.
     */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint textPaint,
                            Paint strokePaint) {
        StaticLayout layout = mLayouts.get(danmaku);
        if (layout == null) {
            measure(danmaku, textPaint, false);
            layout = mLayouts.get(danmaku);
        }
        drawBackground(danmaku, canvas, left, top);
        float textLeft = left + danmaku.padding;
        float textTop = top + danmaku.padding;
        if (strokePaint != null && danmaku.text != null && !(danmaku.text instanceof Spanned)) {
            drawStroke(danmaku, danmaku.text.toString(), canvas, textLeft, textTop, strokePaint);
        }
        canvas.save();
        canvas.translate(textLeft, textTop);
        layout.draw(canvas);
        canvas.restore();
    }
}
