/*
 * Only sets the title, in init(), on top of what DestinationActivity provides.
 */
package com.mo.chat.module.mine;

import com.mo.chat.R;

import common.client.app.DestinationActivity;

/**
 * The beauty settings screen, which is not part of this code: shown as its title.
 */
public class BeautySetActivity extends DestinationActivity {
    @Override
    public void init() {
        setTitle(R.string.mine_beauty);
    }
}
