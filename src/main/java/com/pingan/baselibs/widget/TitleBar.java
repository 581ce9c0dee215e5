/*
 * Frame holding three text views placed by gravity; the back and right views stay hidden until
 * setBack() or setRightText() gives them a click listener and makes them visible.
 */
package com.pingan.baselibs.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar above a screen's content: back on the left, the title in the middle, an optional text
 * action on the right.
 */
public class TitleBar extends FrameLayout {
    public TextView backView;
    public TextView titleView;
    public TextView rightView;

    public TitleBar(Context context) {
        super(context);
        // 48 dp converted to px; at density 3.0 that is a 144 px minimum height.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        backView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        // The back label is fixed text; callers only supply its listener.
        backView.setText("返回");
        backView.setVisibility(GONE);
        rightView.setVisibility(GONE);
    }

    /**
     * Each view wraps its content and is placed by gravity alone with 12 dp padding, so the title
     * stays centred in the frame whatever the side views hold.
     */
    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBack(OnClickListener listener) {
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }

    public void setRightText(int resId, View.OnClickListener listener) {
        rightView.setText(resId);
        rightView.setVisibility(VISIBLE);
        rightView.setOnClickListener(listener);
    }
}
