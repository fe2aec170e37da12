/*
 * Connects SubsChannelDetailActivity's annotated fields to views found by id, and routes debounced
 * taps on btn_subs to clickSubs and on iv_back to back. Lookups run from the window decor view
 * unless another source view is given, and a missing required id raises an error. The two
 * clickable views are kept so unbind can detach their listeners and drop the field references;
 * unbind may run only once.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class SubsChannelDetailActivity_ViewBinding implements Unbinder {
  private SubsChannelDetailActivity target;

  private View view2131296345;

  private View view2131296551;

  @UiThread
  public SubsChannelDetailActivity_ViewBinding(SubsChannelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsChannelDetailActivity_ViewBinding(final SubsChannelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btn_subs is both a field and a click target, so it is fetched as a View, cast to TextView
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_subs, "field 'btn_subs' and method 'clickSubs'");
    target.btn_subs = Utils.castView(view, R.id.btn_subs, "field 'btn_subs'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubs();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tvTitle = null;
    target.btn_subs = null;
    target.mRefreshLayout = null;
    target.rv_list = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
