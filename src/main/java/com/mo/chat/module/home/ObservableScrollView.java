/*
 * Hooks the framework's onScrollChanged callback and hands its four values, the new and old
 * horizontal and vertical offsets, to a single listener; setting a second listener replaces the
 * first.
 */
package com.mo.chat.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its listener.
 */
public class ObservableScrollView extends ScrollView {
    public OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null listener, which is the state until the setter is called, leaves scrolling to
        // plain ScrollView behaviour.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
