/*
 * Binds SplashADActivity's annotated fields to views looked up by id and routes taps on the skip
 * label to skip(); unbind() reverses both.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import calberia.zhtv.R;

public class SplashADActivity_ViewBinding implements Unbinder {
  private SplashADActivity target;

  private View view2131296958;

  @UiThread
  public SplashADActivity_ViewBinding(SplashADActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashADActivity_ViewBinding(final SplashADActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and kept in view2131296958, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'skip'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    view2131296958 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to skip().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoPlay'", VideoView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashADActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skip = null;
    target.videoPlay = null;
    target.iv_banner = null;

    // Removing the listener leaves the view holding no reference to the activity.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
