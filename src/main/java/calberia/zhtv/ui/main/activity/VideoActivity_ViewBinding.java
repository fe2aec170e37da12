/*
 * Binds a VideoActivity's title, player, radio group, two tab buttons and error panel from its
 * layout through ButterKnife. It also routes the back icon's debounced clicks to back(). unbind()
 * sets all six fields to null, removes the listener and throws if called a second time.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import calberia.zhtv.R;
import calberia.zhtv.widget.CustomRadioButton;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view2131296551;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another type. The layout must therefore hold
    // every view, even a tab that is hidden later, and rb_content must be a CustomRadioButton.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoPlayer'", IjkVideoView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
    target.rb_content = Utils.findRequiredViewAsType(source, R.id.rb_content, "field 'rb_content'", CustomRadioButton.class);
    target.rb_comment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rb_comment'", RadioButton.class);
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", LinearLayout.class);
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
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.videoPlayer = null;
    target.radioGroup = null;
    target.rb_content = null;
    target.rb_comment = null;
    target.rl_state = null;

    // Removing the listener drops the anonymous class that references the activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
