package calberia.zhtv.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pdmi.common.commonutils.DisplayUtil;

/**
 * Sizes the picture frames of list items to the screen width: small and three-in-a-row pictures
 * at 4:3 in thirds of the row, two-in-a-row at 16:9 in halves, big pictures at 16:9 across the
 * row, recommendations at 16:9 in two fifths of it. A row is the screen less 15 dp each side.
 */
public class ImageDisplayUtil {

    private static final ImageDisplayUtil INSTANCE = new ImageDisplayUtil();

    public static ImageDisplayUtil getInstance() {
        return INSTANCE;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int rowWidth(Context context) {
        return DisplayUtil.getScreenWidth(context) - 2 * dp(context, 15);
    }

    private static void size(ImageView view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    private static int thirdWidth(Context context) {
        return (rowWidth(context) - 2 * dp(context, 5)) / 3;
    }

    public void setSmallImage(Context context, ImageView imageView) {
        int w = thirdWidth(context);
        size(imageView, w, w * 3 / 4);
    }

    public void setThreeImage(Context context, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        int w = thirdWidth(context);
        size(imageView1, w, w * 3 / 4);
        size(imageView2, w, w * 3 / 4);
        size(imageView3, w, w * 3 / 4);
    }

    public void setTwoImage(Context context, ImageView imageView) {
        int w = (rowWidth(context) - dp(context, 10)) / 2;
        size(imageView, w, w * 9 / 16);
    }

    /** Every list pattern gets the same frame. */
    public void setBigImage(Context context, ImageView imageView, int listPattern) {
        int w = rowWidth(context);
        size(imageView, w, w * 9 / 16);
    }

    public void setPoliBigImage(Context context, ImageView imageView) {
        int w = rowWidth(context);
        size(imageView, w, w * 9 / 16);
    }

    public void setRecommendImage(Context context, ImageView imageView) {
        int w = rowWidth(context) * 2 / 5;
        size(imageView, w, w * 9 / 16);
    }

    public void setSceneBigImage(Context context, ImageView imageView) {
        int w = rowWidth(context);
        size(imageView, w, w * 9 / 16);
    }
}
