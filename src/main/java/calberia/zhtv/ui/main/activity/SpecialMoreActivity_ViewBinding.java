/*
 * Binds SpecialMoreActivity's title, list and refresh views by id and routes back-button taps to
 * back(). A missing id makes the lookup throw. unbind() nulls those fields and removes the
 * listener, and a second call throws.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class SpecialMoreActivity_ViewBinding implements Unbinder {
  private SpecialMoreActivity target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View backView;

  @UiThread
  public SpecialMoreActivity_ViewBinding(SpecialMoreActivity target) {
    // This binds against the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialMoreActivity_ViewBinding(final SpecialMoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleBar'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The listener is debounced, so quick repeat taps call back() only once.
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
    SpecialMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.irc = null;
    target.mRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
