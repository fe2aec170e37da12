/*
 * Connects SubsMainFragment to its layout. The constructor finds each required view under source,
 * casts it to the expected type and stores it in the fragment's field. Clicks on the back image go
 * to search and clicks on the "more" text go to subsMore. Those two views are also kept here so
 * unbind can remove their listeners after the fragment's fields are cleared. unbind works once per
 * binding; a second call throws.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;
import calberia.zhtv.widget.NoScrollViewPager;

public class SubsMainFragment_ViewBinding implements Unbinder {
  private SubsMainFragment target;

  /**
   * Kept for unbind, which nulls target.iv_back before it removes this listener.
   */
  private View ivBackView;

  /**
   * Kept for unbind for the same reason as ivBackView.
   */
  private View subsMoreView;

  @UiThread
  public SubsMainFragment_ViewBinding(final SubsMainFragment target, View source) {
    this.target = target;

    // Reused for both clickable views; each one is saved in its own field right after its lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'search'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat clicks, so one burst of taps opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    // A missing view makes ButterKnife throw, naming this field and method from the description.
    view = Utils.findRequiredView(source, R.id.subs_more, "field 'subs_more' and method 'subsMore'");
    target.subs_more = Utils.castView(view, R.id.subs_more, "field 'subs_more'", TextView.class);
    subsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subsMore();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.video_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.subs_tab, "field 'tab'", TabLayout.class);
    target.no_scroll_viewpager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'no_scroll_viewpager'", NoScrollViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsMainFragment target = this.target;
    // Any second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.rl_toolbar = null;
    target.subs_more = null;
    target.mViewPager = null;
    target.mLlDot = null;
    target.tab = null;
    target.no_scroll_viewpager = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // captured final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    subsMoreView.setOnClickListener(null);
    subsMoreView = null;
  }
}
