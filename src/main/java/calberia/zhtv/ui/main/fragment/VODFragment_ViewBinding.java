/*
 * Binds VODFragment's view fields by id from the inflated root view and sets them back to null on
 * unbind.
 */
package calberia.zhtv.ui.main.fragment;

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

public class VODFragment_ViewBinding implements Unbinder {
  private VODFragment target;

  @UiThread
  public VODFragment_ViewBinding(VODFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view type differs. The
    // quoted string names the field in the error.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VODFragment target = this.target;
    // Only one unbind is allowed. The next line nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.mRefreshLayout = null;
    target.rl_state = null;
    target.iv_empty = null;
    target.tv_empty = null;
  }
}
