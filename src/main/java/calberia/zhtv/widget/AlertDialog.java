/*
 * builder() inflates the layout, finds the four views and creates the dialog without a title bar,
 * so it must run before any setter or show. setMsg only reveals the input line. The positive
 * button reads the input's text whether or not the input is visible. Each button runs its listener
 * first and then dismisses the dialog.
 */
package calberia.zhtv.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import calberia.zhtv.R;

/**
 * A small centred dialog with a title, an input line (shown by setMsg) and a negative and a
 * positive button. Either button closes it; the positive one hands over the typed text.
 */
public class AlertDialog {

    public interface OnButtonClickListener {
        void onButtonClick(View view, String s);
    }

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private EditText inputView;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_alert_dialog, null);
        titleView = (TextView) view.findViewById(R.id.widget_alert_title);
        inputView = (EditText) view.findViewById(R.id.widget_alert_input);
        negativeButton = (TextView) view.findViewById(R.id.widget_alert_negative);
        positiveButton = (TextView) view.findViewById(R.id.widget_alert_positive);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background leaves only the layout's own drawing on screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * No text is taken here. The method only makes the input visible.
     */
    public AlertDialog setMsg() {
        inputView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final OnButtonClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read at click time and passed untrimmed, so it can be an empty
                    // string.
                    listener.onButtonClick(v, inputView.getText().toString());
                }
                // The dialog closes after the listener has returned, and it closes even when the
                // listener is null.
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The negative listener gets only the view, never the typed text.
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // The dialog field is null until builder() has run.
        dialog.show();
    }
}
