/*
 * Links the toolbar in NewsChannelActivity's layout to its back() method through a debouncing
 * click listener, and removes that listener on unbind.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity target;

  private View view2131296876;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    // Uses the window's decor view as the root in which the toolbar is searched for.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(final NewsChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the toolbar id is absent, and the message names the method being
    // bound.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'back'");
    view2131296876 = view;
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
    // A second unbind throws; the first clears the target and the listener, so the view no longer
    // references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}
