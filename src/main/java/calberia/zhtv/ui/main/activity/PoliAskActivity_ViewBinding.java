/*
 * Connects a PoliAskActivity to the views of its layout and later releases them. The constructor
 * looks up each required view by id, casts it and stores it in the activity's fields. It then
 * gives five views click listeners that forward to the activity's handler methods. Those five
 * views are also kept in fields here, so that unbind can detach their listeners. unbind nulls the
 * activity's view fields and clears the listeners; a second call throws instead of repeating the
 * work.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;

import calberia.zhtv.R;
import calberia.zhtv.widget.RoundProgress;

public class PoliAskActivity_ViewBinding implements Unbinder {
  private PoliAskActivity target;

  private View view2131296803;

  private View view2131296551;

  private View view2131296338;

  private View view2131296346;

  private View view2131296955;

  @UiThread
  public PoliAskActivity_ViewBinding(PoliAskActivity target) {
    // Uses the activity window's decor view as the search root, so every id below is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliAskActivity_ViewBinding(final PoliAskActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field, so a missing id or a view of the wrong type fails with an error
    // that says which binding broke.
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.clear_title = Utils.findRequiredViewAsType(source, R.id.clear_title, "field 'clear_title'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.clear_phone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clear_phone'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", RoundProgress.class);
    // Views that get a click handler are stored in the view fields, not only wired up, because
    // unbind needs them to remove the listeners; the local view variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.select_org, "method 'select'");
    view2131296803 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only select receives the clicked view; the other handlers take no arguments.
        target.select(p0);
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
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'choicePhoto'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'choiceVideo'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'cinfirm'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cinfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliAskActivity target = this.target;
    // target is nulled on the first unbind, so this guard makes a second unbind fail loudly
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_org = null;
    target.et_title = null;
    target.clear_title = null;
    target.rl_content = null;
    target.et_content = null;
    target.tv_length = null;
    target.et_phone = null;
    target.clear_phone = null;
    target.tv_location = null;
    target.player = null;
    target.recyclerView = null;
    target.progress_bar = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
