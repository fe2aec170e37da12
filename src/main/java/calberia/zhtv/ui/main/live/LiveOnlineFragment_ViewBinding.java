/*
 * Binds the five @BindView fields of LiveOnlineFragment by view id under the given root, and
 * unbind sets the same five fields back to null.
 */
package calberia.zhtv.ui.main.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class LiveOnlineFragment_ViewBinding implements Unbinder {
  private LiveOnlineFragment target;

  @UiThread
  public LiveOnlineFragment_ViewBinding(LiveOnlineFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Ids and field names differ here: the list view is found by recyclerView but stored in irc.
    // Each lookup fails with an error naming the field when the view is missing or has another
    // type.
    target.irc = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'irc'", RecyclerView.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOnlineFragment target = this.target;
    // Throws if unbind runs twice; target is cleared before the fields so the binding holds no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.irc = null;
    target.rl_state = null;
    target.iv_empty = null;
    target.tv_empty = null;
  }
}
