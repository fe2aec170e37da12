package calberia.zhtv.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A logo with rounded corners (subscription list rows), drawn as {@link RoundRectImageView} draws.
 */
public class RoundedCornerImageView extends RoundRectImageView {

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
