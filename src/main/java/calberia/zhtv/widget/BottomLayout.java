package calberia.zhtv.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import calberia.zhtv.R;

/**
 * The caption bar at the foot of the photo viewer: a title line ("n/N title") over the photo's
 * description, which scrolls when it is long.
 */
public class BottomLayout extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;

    public BottomLayout(Context context) {
        this(context, null);
    }

    public BottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_bottom_layout, this, true);
        titleView = (TextView) findViewById(R.id.widget_bottom_title);
        contentView = (TextView) findViewById(R.id.widget_bottom_content);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        if (getBackground() == null) {
            // White words need a dark ground over a light photo.
            setBackgroundResource(R.color.widget_bottom_bg);
        }
    }

    public void setTtitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
        contentView.scrollTo(0, 0);
    }
}
