/*
 * A TextView that starts hidden. For each gift message it fills a format string with sender,
 * receiver, gift name and combo count, fades in, and hides again after SHOW_MILLIS.
 */
package com.netease.nim.uikit.mochat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mo.chat.R;
import com.netease.nim.uikit.mochat.custommsg.msg.GiftChatMsg;

/**
 * Announces a sent gift over the screen for a few seconds.
 */
public class GlobalAnimView extends TextView {
    public static final long SHOW_MILLIS = 3000;

    /**
     * A single shared Runnable, so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public GlobalAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void showGiftAnim(GiftChatMsg msg) {
        GiftChatMsg.Info info = msg.info;
        setText(getContext().getString(R.string.format_gift_anim, info.msgUserInfo.nickname,
                info.toUserInfo.nickname, info.gift.name, info.combo));
        setVisibility(VISIBLE);
        // Alpha is reset to 0 each time, so the 300 ms fade replays even if the view was already
        // showing.
        setAlpha(0f);
        animate().alpha(1f).setDuration(300);
        // Cancelling the earlier hide restarts the full 3 s: a gift shown at 0 s and another at 2
        // s keep the view visible until 5 s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
