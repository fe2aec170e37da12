/*
 * Three Glide loaders share full disk caching and differ only in the transform: none with a
 * cross-fade, a circle crop, or a centre crop followed by rounded corners. RoundTransform draws
 * the source through a clamped BitmapShader onto a bitmap taken from Glide's pool when one is
 * available. Its id includes the radius, which keeps cached results of different radii apart.
 */
package com.pdmi.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads network images into ImageViews with Glide: as they are, as circles, or with 5 px rounded
 * corners.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundTransform(context, -1))
                .into(imageView);
    }

    public static void displayRound5(Context context, ImageView imageView, String url) {
        // CenterCrop runs first, so the corners are cut from a bitmap already fitted to the view's
        // size.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundTransform(context, 5))
                .into(imageView);
    }

    /** Corner radius in px; a negative radius makes a centred circle. */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            int left = 0;
            int top = 0;
            float r = radius;
            // In circle mode the shorter side sets a centred square and the radius is half of it:
            // a 200x100 source gives size 100, left 50, top 0 and radius 50.
            if (radius < 0) {
                int size = Math.min(width, height);
                left = (width - size) / 2;
                top = (height - size) / 2;
                width = size;
                height = size;
                r = size / 2f;
            }
            // The output takes the cropped size, not outWidth and outHeight, and a pooled bitmap
            // of that size is reused when there is one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Shifting the shader by the crop offset makes the square sample the source's centre;
            // with no offset, as in rounded-corner mode, drawing starts at the source's top-left
            // corner.
            if (left != 0 || top != 0) {
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.setTranslate(-left, -top);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoaderUtils.RoundTransform(" + radius + ")";
        }
    }
}
