/*
 * Uses ButterKnife to link LiveDetailActivity to its views: the player, the title and time texts,
 * the tab layout and pager, the toolbar and the bottom comment bar. It also routes six clickable
 * views to the handlers appoint, liveBack, storeOrcancle, share, confirm and back. Five of those
 * views are also stored as typed fields through castView; iv_back is used only for its listener.
 * Each clickable view is kept in its own view field so unbind() can remove its
 * DebouncingOnClickListener. unbind() nulls every bound field, detaches the listeners and throws
 * IllegalStateException if called a second time.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.danmu.DanmukuVideoView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  private View view2131296328;

  private View view2131296603;

  private View view2131296399;

  private View view2131296403;

  private View view2131296419;

  private View view2131296551;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // The player field must be a DanmukuVideoView; a view of another type under R.id.player makes
    // the lookup fail.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'detailPlayer'", DanmukuVideoView.class);
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'videotitle'", TextView.class);
    target.sceneTime = Utils.findRequiredViewAsType(source, R.id.tvSceneTime, "field 'sceneTime'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.onlinecount = Utils.findRequiredViewAsType(source, R.id.onlinecount, "field 'onlinecount'", TextView.class);
    target.rlSwitchSceneLayout = Utils.findRequiredViewAsType(source, R.id.rlSwitchSceneLayout, "field 'rlSwitchSceneLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivDownOrUp = Utils.findRequiredViewAsType(source, R.id.ivDownOrUp, "field 'ivDownOrUp'", ImageView.class);
    target.mNewsTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_news_tabLayout, "field 'mNewsTabLayout'", TabLayout.class);
    target.mNewsViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'mNewsViewPager'", ViewPager.class);
    target.rlTranslateLayout = Utils.findRequiredViewAsType(source, R.id.rlTranslateLayout, "field 'rlTranslateLayout'", RelativeLayout.class);
    target.rl_main_info = Utils.findRequiredViewAsType(source, R.id.rl_main_info, "field 'rl_main_info'", RelativeLayout.class);
    target.ll_adcance_time = Utils.findRequiredViewAsType(source, R.id.ll_adcance_time, "field 'll_adcance_time'", LinearLayout.class);
    // The view is looked up once and then cast, because it serves as both the btn_appoint field
    // and the appoint click target.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btn_appoint' and method 'appoint'");
    target.btn_appoint = Utils.castView(view, R.id.btn_appoint, "field 'btn_appoint'", TextView.class);
    // Kept only so unbind can remove the listener; the same pattern is used for each clickable
    // view below.
    view2131296328 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps call appoint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appoint();
      }
    });
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_advance_time = Utils.findRequiredViewAsType(source, R.id.tv_advance_time, "field 'tv_advance_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_back, "field 'live_back' and method 'liveBack'");
    target.live_back = Utils.castView(view, R.id.live_back, "field 'live_back'", ImageView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveBack();
      }
    });
    target.tab_edit = Utils.findRequiredViewAsType(source, R.id.tab_edit, "field 'tab_edit'", RelativeLayout.class);
    target.bar_comment = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_comment, "field 'bar_comment'", ImageView.class);
    target.bar_num = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_num, "field 'bar_num'", TextView.class);
    // Same id, detail_bottom_bar_edit, as the input field in CommentActivity's binding.
    target.input_content = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_collection, "field 'btn_store' and method 'storeOrcancle'");
    // Bound as a CheckBox, yet its clicks still go to storeOrcancle through this listener.
    target.btn_store = Utils.castView(view, R.id.detail_bottom_bar_collection, "field 'btn_store'", CheckBox.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOrcancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share' and method 'share'");
    target.detail_bottom_bar_share = Utils.castView(view, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share'", ImageView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // The send text in the bottom bar calls the activity's confirm method.
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'emotion_send' and method 'confirm'");
    target.emotion_send = Utils.castView(view, R.id.emotion_send, "field 'emotion_send'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.detailvieww = Utils.findRequiredViewAsType(source, R.id.detailvieww, "field 'detailvieww'", RelativeLayout.class);
    // iv_back has no field; it is looked up only to attach the back handler.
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
    LiveDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the layout's views.
    target.detailPlayer = null;
    target.videotitle = null;
    target.sceneTime = null;
    target.tvSummary = null;
    target.onlinecount = null;
    target.rlSwitchSceneLayout = null;
    target.recyclerView = null;
    target.ivDownOrUp = null;
    target.mNewsTabLayout = null;
    target.mNewsViewPager = null;
    target.rlTranslateLayout = null;
    target.rl_main_info = null;
    target.ll_adcance_time = null;
    target.btn_appoint = null;
    target.rl_toolbar = null;
    target.tvTitle = null;
    target.tv_advance_time = null;
    target.live_back = null;
    target.tab_edit = null;
    target.bar_comment = null;
    target.bar_num = null;
    target.input_content = null;
    target.btn_store = null;
    target.detail_bottom_bar_share = null;
    target.iv_share = null;
    target.emotion_send = null;
    target.detailvieww = null;

    // Each stored view has its listener removed before the reference is dropped, so no view still
    // points at the activity through a listener.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
