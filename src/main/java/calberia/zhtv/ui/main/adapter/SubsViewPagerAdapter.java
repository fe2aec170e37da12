/*
 * Pages a fixed list of GridViews that are already built through a ViewPager. Each page is the
 * GridView itself, added to the container when the pager instantiates it and removed when the
 * pager destroys it.
 */
package calberia.zhtv.ui.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 订阅推荐: one page per grid of recommended accounts.
 */
public class SubsViewPagerAdapter extends PagerAdapter {

    private List<GridView> mViewList;

    public SubsViewPagerAdapter(List<GridView> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough to match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so the same grid can only come back after
        // destroyItem has removed it.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
