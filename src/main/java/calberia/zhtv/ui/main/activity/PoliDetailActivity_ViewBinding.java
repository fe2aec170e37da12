/*
 * Wires the views of PoliDetailActivity's layout into its fields and sends taps on five views to
 * its methods, then undoes all of it in unbind. The constructor finds each view under the given
 * source view and stores it in the activity's field. For each clickable view it also keeps its own
 * reference, so unbind can still remove the listener after the activity's fields are cleared.
 * Clicks go through ButterKnife's DebouncingOnClickListener. unbind may run only once after
 * construction; a second call throws.
 */
package calberia.zhtv.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calberia.zhtv.R;
import calberia.zhtv.widget.CircleImageView;

public class PoliDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, which is how a repeated unbind is detected.
     */
    private PoliDetailActivity target;
    /**
     * These five views are the click targets, kept only so unbind can detach their listeners; each
     * is set in the constructor next to its setOnClickListener call.
     */
    private View view2131296401;
    private View view2131296400;
    private View view2131296403;
    private View view2131296419;
    private View view2131296551;

    @UiThread
    public PoliDetailActivity_ViewBinding(PoliDetailActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the activity's content hierarchy when this runs; a missing id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoliDetailActivity_ViewBinding(final PoliDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. The quoted description only appears
        // in the exception message when the id is absent or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_poli_name = Utils.findRequiredViewAsType(source, R.id.tv_poli_name, "field 'tv_poli_name'", TextView.class);
        target.tv_orgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tv_orgName'", TextView.class);
        target.tv_readCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'tv_readCount'", TextView.class);
        target.tv_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);
        target.poli_state = Utils.findRequiredViewAsType(source, R.id.poli_state, "field 'poli_state'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        target.rv_process = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rv_process'", RecyclerView.class);
        // A view that is both a field and a click target is fetched once untyped and then cast for
        // the field, so the stored instance and the instance that gets the listener are the same.
        view = Utils.findRequiredView(source, R.id.detail_bottom_bar_edit, "field 'input_content' and method 'setInput'");
        target.input_content = Utils.castView(view, R.id.detail_bottom_bar_edit, "field 'input_content'", EditText.class);
        view2131296401 = view;
        // The listener captures the final constructor parameter rather than this.target, so it
        // keeps calling setInput on the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInput();
            }
        });
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_num, "field 'commentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_bottom_bar_comment, "field 'commentBar' and method 'CommentUI'");
        target.commentBar = Utils.castView(view, R.id.detail_bottom_bar_comment, "field 'commentBar'", ImageView.class);
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CommentUI();
            }
        });
        // btn_store is stored but gets no click listener here.
        target.btn_store = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_collection, "field 'btn_store'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share' and method 'share'");
        target.detail_bottom_bar_share = Utils.castView(view, R.id.detail_bottom_bar_share, "field 'detail_bottom_bar_share'", ImageView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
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
        // iv_back is bound only for its click and goes into no activity field, so view2131296551
        // is the sole reference used to detach it.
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
        PoliDetailActivity target = this.target;
        // Reading and clearing target first makes unbind single-use: a second call throws instead
        // of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; any later use of these
        // fields fails with a NullPointerException instead of acting on a stale view.
        target.tvTitle = null;
        target.tv_poli_name = null;
        target.tv_orgName = null;
        target.tv_readCount = null;
        target.tv_commentCount = null;
        target.poli_state = null;
        target.iv_logo = null;
        target.tv_user = null;
        target.tv_date = null;
        target.tv_content = null;
        target.rv_video = null;
        target.rv_photo = null;
        target.rv_process = null;
        target.input_content = null;
        target.commentCount = null;
        target.commentBar = null;
        target.btn_store = null;
        target.detail_bottom_bar_share = null;
        target.emotion_send = null;
        target.detailvieww = null;

        // Listeners are removed through the saved references because the matching activity fields
        // were nulled just above, and iv_back never had a field.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
