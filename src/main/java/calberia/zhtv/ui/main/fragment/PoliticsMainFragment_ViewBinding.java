/*
 * Connects a PoliticsMainFragment to its layout. The constructor finds the back image, the channel
 * tab bar and the view pager under the given root view and stores them in the fragment's fields.
 * It also sends clicks on the back image to the fragment's search method. unbind undoes this and
 * works once per binding; a second call throws.
 */
package calberia.zhtv.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class PoliticsMainFragment_ViewBinding implements Unbinder {
  private PoliticsMainFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own iv_back field
   * has been cleared.
   */
  private View ivBackView;

  @UiThread
  public PoliticsMainFragment_ViewBinding(final PoliticsMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id; if the view is missing,
    // ButterKnife puts it in the exception it throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'search'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps starts
    // only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.tab_channel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'tab_channel'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.iv_back = null;
    target.tab_channel = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
