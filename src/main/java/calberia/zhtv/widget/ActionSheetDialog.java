/*
 * builder() has to run first, because it creates the dialog and finds the title view and item
 * container used by setTitle, setCancelable, setCanceledOnTouchOutside and show. addSheetItem only
 * records an entry in a list. Rows are inflated only when show runs, in the order the items were
 * added, and the dialog is displayed after that.
 */
package calberia.zhtv.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;

/**
 * A sheet of choices that slides up from the bottom of the screen: an optional title, one row per
 * item added, and a cancel row. Tapping an item closes the sheet and calls that item's listener
 * with the item's 1-based position in the order added.
 */
public class ActionSheetDialog {

    /**
     * Each constant holds the color resource used for its row's text. Blue is the only constant.
     */
    public enum SheetItemColor {
        Blue(R.color.widget_sheet_item_blue);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    /**
     * The which argument is the item's 1-based position among the added items.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;
    /**
     * The list keeps insertion order, and show takes each row's position from it.
     */
    private final List<SheetItem> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // The layout is inflated without a parent because setContentView attaches it to the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        titleView = (TextView) view.findViewById(R.id.widget_sheet_title);
        itemsLayout = (LinearLayout) view.findViewById(R.id.widget_sheet_items);
        view.findViewById(R.id.widget_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row closes the sheet and calls no item listener.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent window background lets only the layout's own drawing show. Bottom
        // gravity, full width and wrapped height anchor the sheet to the foot of the screen across
        // its whole width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // The title becomes visible only when this method is called. Otherwise it keeps whatever
        // visibility the layout gives it.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < items.size(); i++) {
            // For example, the third item added gets which = 3.
            final int which = i + 1;
            final SheetItem item = items.get(i);
            // Inflating against itemsLayout with attachToRoot false gives the row the container's
            // layout params, and addView below attaches it.
            TextView row = (TextView) inflater.inflate(R.layout.widget_action_sheet_item, itemsLayout, false);
            row.setText(item.name);
            row.setTextColor(context.getResources().getColor(item.color.colorRes));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs. A null listener only closes
                    // the sheet.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            itemsLayout.addView(row);
        }
        dialog.show();
    }
}
