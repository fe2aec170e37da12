package calberia.zhtv.ui.main.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pdmi.common.commonutils.SPUtils;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.MainActivity;

/**
 * @描述 加入引导页面
 */
public class GuideAdapter extends PagerAdapter {

    Activity context;
    private int[] imgs;

    public GuideAdapter(Activity context, int[] imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.adapter_guide, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(imgs[position]);
        // Only the fourth page exits the guide; with fewer than four images, no page does. The
        // down event of a touch on it opens MainActivity, stores FIRST_INSTALL as true and then
        // finishes this activity. Returning true consumes every event of the gesture.
        if (position == 3) {
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        MainActivity.startAction(context);
                        SPUtils.setSharedBooleanData(context, "FIRST_INSTALL", true);
                        context.finish();
                    }
                    return true;
                }
            });
        }
        container.addView(view);
        return view;
    }
}
