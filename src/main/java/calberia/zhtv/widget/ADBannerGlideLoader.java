package calberia.zhtv.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the pages of the start-up advert with Glide, cropped to fill the screen and shown at once
 * (no fade), as the advert is on screen for a few seconds only.
 */
public class ADBannerGlideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).centerCrop().dontAnimate().into(imageView);
    }
}
