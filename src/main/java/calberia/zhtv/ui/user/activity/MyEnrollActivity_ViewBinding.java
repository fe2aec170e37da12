/*
 * Connects MyEnrollActivity's title, refresh layout, list, empty-state panel, empty image and
 * empty text to its fields, and forwards back-image clicks to back(). Every view must exist under
 * the root with the stated type, or the binding fails. unbind() nulls these fields and detaches
 * the back listener, and it is allowed only once.
 */
package calberia.zhtv.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class MyEnrollActivity_ViewBinding implements Unbinder {
  private MyEnrollActivity target;

  /**
   * Kept only so that unbind() can detach the back image's listener.
   */
  private View view7f090067;

  @UiThread
  public MyEnrollActivity_ViewBinding(MyEnrollActivity target) {
    // The decor view serves as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnrollActivity_ViewBinding(final MyEnrollActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The back image has no field of its own; it is found only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090067 = view;
    // Debouncing collapses rapid repeated taps into a single back() call.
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
    MyEnrollActivity target = this.target;
    // A repeated unbind() throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.irc = null;
    target.rl_state = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // Detaching the listener ends the anonymous class's captured reference to target.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
