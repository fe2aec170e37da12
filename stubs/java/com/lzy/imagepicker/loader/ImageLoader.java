// Stand-in for com.lzy ImagePicker's ImageLoader: how the picker's image thumbnails are shown;
// the app supplies an implementation through ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
