/*
 * Danmaku renderer that keeps its base class's spanned measuring, turns off the stroke outline,
 * and paints a rounded rectangle behind each item sized to its measured paintWidth and
 * paintHeight.
 */
package calberia.zhtv.ui.main.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.dueeeke.videoplayer.util.WindowUtil;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

// 绘制背景(automatic mesaure)

public class BackgroundCacheStuffer extends SpannedCacheStuffer {
    /**
     * One Paint is reused for every background draw, and its colour and anti-aliasing are set
     * again on each call.
     */
    final Paint paint = new Paint();
    private final Context mContext;
    public BackgroundCacheStuffer(Context context) {
        mContext = context;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        super.measure(danmaku,paint,fromWorkerThread);
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        // 禁用描边绘制
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.parseColor("#65777777"));//设置背景颜色
        // The 10dp corner radius is converted to pixels with the stored context on each draw.
        int roundRadius = WindowUtil.dp2px(mContext,10);//设置背景圆角
        // The rectangle starts at the draw origin and spans the item's measured width and height.
        RectF rectf = new RectF(left,top,left+danmaku.paintWidth,top+danmaku.paintHeight);
        canvas.drawRoundRect(rectf,roundRadius,roundRadius,paint);
    }
}
