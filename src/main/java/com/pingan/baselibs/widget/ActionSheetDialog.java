/*
 * Bottom sheet built in steps: builder() creates the dialog and its vertical item container,
 * addSheetItem() appends clickable rows, and show() appends the cancel row and displays the
 * dialog. Calls must go in that order, since the adders use the items and dialog that builder()
 * creates.
 */
package com.pingan.baselibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of actions shown from the bottom of the screen, with a cancel item last.
 */
public class ActionSheetDialog {
    public final Context context;
    public Dialog dialog;
    public LinearLayout items;

    /**
     * Each constant carries a colour string that Color.parseColor reads when a row is drawn.
     */
    public enum SheetItemColor {
        Black("#FF333333");

        public final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which counts the items from 1.
         */
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        dialog.setContentView(items);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is taken before the row is added, so with two rows already present this one
        // reports 3.
        final int which = items.getChildCount() + 1;
        addItem(text, color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first; with a null listener the row only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    public void show() {
        // Added here rather than in builder(), so the cancel row comes after every item added
        // before show().
        addItem(context.getString(android.R.string.cancel), SheetItemColor.Black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private TextView addItem(String text, SheetItemColor color) {
        TextView item = new TextView(context);
        // 14 dp turned to pixels; at density 2.0 that is 28 px of padding on each side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(Color.parseColor(color.color));
        items.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return item;
    }
}
