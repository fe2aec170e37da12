// Stand-in for com.youth.banner ImageLoader: the base of the app's banner image loaders; the
// Banner calls displayImage for each page's ImageView with the entry given to setImages.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
