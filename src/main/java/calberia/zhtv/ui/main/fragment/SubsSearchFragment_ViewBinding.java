/*
 * Binds SubsSearchFragment's view fields by id from the inflated root view and sets them back to
 * null on unbind.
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

public class SubsSearchFragment_ViewBinding implements Unbinder {
  private SubsSearchFragment target;

  @UiThread
  public SubsSearchFragment_ViewBinding(SubsSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.irc, "field 'rv_subs'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsSearchFragment target = this.target;
    // Unbinding may happen only once, because target is nulled on the next line and a second call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_subs = null;
    target.mRefreshLayout = null;
    target.rl_state = null;
    target.iv_empty = null;
    target.tv_empty = null;
  }
}
