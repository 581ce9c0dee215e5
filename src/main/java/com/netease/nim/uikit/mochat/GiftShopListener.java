/*
 * Implemented by the screen that opens the gift shop. The dialog calls onSendGiftMsg after each
 * gift the server accepts and onGiftDismiss when it closes.
 */
package com.netease.nim.uikit.mochat;

import com.netease.nim.uikit.mochat.custommsg.msg.GiftChatMsg;

/**
 * What the gift shop tells the screen that opened it.
 */
public interface GiftShopListener {
    /**
     * A gift was sent; msg is its IM message.
     */
    void onSendGiftMsg(GiftChatMsg msg);

    /**
     * The shop closed; lastGiftMsg is the gift whose combo is still running, or null.
     */
    void onGiftDismiss(GiftChatMsg lastGiftMsg);

    int getSpend();
}
