/*
 * Uses ButterKnife to link CommentActivity to its layout. The constructor finds each required view
 * by id, stores it in the activity's field and attaches debounced click listeners that call
 * confirm() and back(). unbind() clears those fields and listeners, and a second call throws
 * IllegalStateException.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import calberia.zhtv.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view2131296914;

  private View view2131296551;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with an exception that names the field if the id is
    // missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    // Kept so that unbind can remove this listener later.
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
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
    CommentActivity target = this.target;
    // The null target marks the bindings as already cleared, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.irc = null;
    target.input_content = null;
    target.rl_state = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
