/*
 * A LinearLayout subclass with only the one-argument constructor, so it is created in code rather
 * than inflated from XML.
 */
package com.mo.chat.module.home;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The gift area of a profile page.
 */
public class FriendGiftView extends LinearLayout {

    public FriendGiftView(Context context) {
        super(context);
    }
}
