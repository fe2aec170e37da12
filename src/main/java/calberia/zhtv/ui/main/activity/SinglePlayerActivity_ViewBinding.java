/*
 * Binds SinglePlayerActivity's video view and toolbar from a view tree, by default the window's
 * decor view, and nulls both on unbind so the activity holds no stale views.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import calberia.zhtv.R;

public class SinglePlayerActivity_ViewBinding implements Unbinder {
  private SinglePlayerActivity target;

  @UiThread
  public SinglePlayerActivity_ViewBinding(SinglePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePlayerActivity_ViewBinding(SinglePlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.single_player = Utils.findRequiredViewAsType(source, R.id.single_player, "field 'single_player'", IjkVideoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePlayerActivity target = this.target;
    // Once target is cleared, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.single_player = null;
    target.toolbar = null;
  }
}
