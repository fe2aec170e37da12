/*
 * Image span that centres its drawable vertically on the text line. getSize rewrites the font
 * metrics so the line is as tall as the drawable, and draw moves the image to the middle of the
 * line box.
 */
package calberia.zhtv.ui.main.live;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm may be null when only the width is wanted, so the metrics are changed only when the
        // layout passes them in.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 获取字体的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 获取图片的高度
            int drHeight = rect.bottom - rect.top;
            // 获取图片剧中居中显示的坐标
            int top = drHeight / 2 - fontHeight / 4;
            // Example: a 40px image with a 20px font height gives top 15 and bottom 25, so ascent
            // -25 and descent 15 make a 40px line that matches the image.
            int bottom = drHeight / 2 + fontHeight / 4;
            // 设置图片的高度
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // 返回图片的宽度
        return rect.right;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // 计算y的坐标，让图片居中显示
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        // The shift is half the free space in the line plus the line top; a line from 0 to 50 with
        // a 30px image gives 10.
        canvas.translate(x, transY);
        // 绘制图片
        b.draw(canvas);
        canvas.restore();
    }
}
