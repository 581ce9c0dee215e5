/*
 * A DialogFragment that builds its list from GiftApi.getShopGifts and, on a tap, sends that gift
 * through GiftApi.sendGift with a combo count. A successful send builds a GiftChatMsg, keeps it as
 * lastComboGift, restarts the shared static countdown and hands the message to the listener. The
 * countdown reports through EventHelper. This dialog listens while it is open and ends the combo
 * with an IM message when the countdown finishes. The setters must run before the view is created,
 * because onCreateView reads msgUserInfo and send() reads the target, scene and listener.
 */
package com.mo.chat.dialog.gift;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.MyGift;
import com.mo.chat.R;
import com.netease.nim.uikit.mochat.GiftShopListener;
import com.netease.nim.uikit.mochat.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.mochat.custommsg.msg.GiftChatMsg;

import java.util.List;

import app.net2.ApiSingleObserver;
import app.net2.EmptyData;
import core.base.lib.util.EventHelper;
import core.base.lib.util.ToastUtil;
import core.model.lib.api.CurrentUser;
import core.model.lib.api.GiftApi;
import core.model.lib.data.entity.UserEntity;

/**
 * The gift shop: tapping a gift sends it to the target user. Sending the same gift again before
 * the combo countdown ends continues the combo. While open, the dialog ends a finished combo
 * itself; once closed, it hands the running combo to its listener.
 */
public class GiftShopDialog extends DialogFragment implements EventHelper.Listener {
    /**
     * Length of the combo window, ticked each 1000 ms; ticks report whole seconds by integer
     * division, so 4999 ms left reads as 4.
     */
    public static final long COMBO_MILLIS = 5000;
    /** True while a gift is being sent. */
    public static boolean sending;
    /** The running combo's countdown; it outlives the dialog. */
    public static CountDownTimer comboTimer;

    /**
     * Passed through to sendGift unchanged.
     */
    public String scene;
    public String targetUserId;
    public MsgUserInfo msgUserInfo;
    /**
     * The last accepted gift while its combo window is open. It is null after the combo ends, and
     * a value given through setLastComboGift lets a new dialog continue that combo.
     */
    public GiftChatMsg lastComboGift;
    /**
     * Called on every successful send, so it must be set before the first tap; onDismiss checks it
     * for null.
     */
    public GiftShopListener listener;

    public GiftShopDialog setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public GiftShopDialog setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public GiftShopDialog setMsgUserInfo(MsgUserInfo msgUserInfo) {
        this.msgUserInfo = msgUserInfo;
        return this;
    }

    public GiftShopDialog setLastComboGift(GiftChatMsg lastComboGift) {
        this.lastComboGift = lastComboGift;
        return this;
    }

    public GiftShopDialog setGiftShopListener(GiftShopListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the asynchronous callback can add gift rows to it after onCreateView has
        // returned.
        final LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        // msgUserInfo must be set before the dialog is shown; its nickname fills the title.
        title.setText(getString(R.string.format_gift_to, msgUserInfo.nickname));
        root.addView(title);
        GiftApi.getShopGifts().subscribe(new ApiSingleObserver<List<MyGift>>() {
            @Override
            public void onSuccess(List<MyGift> gifts) {
                // Rows are added below the title in the order the server returns them; an empty
                // list leaves only the title.
                for (final MyGift gift : gifts) {
                    TextView item = new TextView(root.getContext());
                    item.setText(root.getContext().getString(R.string.format_shop_gift, gift.name, gift.price));
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            send(gift);
                        }
                    });
                    root.addView(item);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showText(message);
            }
        });
        // Receives countdown events from here until onDismiss removes it.
        EventHelper.getInstance().add(this);
        return root;
    }

    public void send(final MyGift gift) {
        // The flag is static, so taps are dropped while any send is in flight, in this or another
        // shop dialog.
        if (sending) {
            return;
        }
        sending = true;
        // The same gift id as the running combo continues its count, and anything else starts at
        // 1. If lastComboGift holds gift 7 at combo 3, tapping gift 7 sends 4 and tapping gift 9
        // sends 1.
        final int combo = lastComboGift != null && lastComboGift.info.gift.id == gift.id ? lastComboGift.info.combo + 1 : 1;
        GiftApi.sendGift(targetUserId, gift.id, scene, combo).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onSuccess(EmptyData data) {
                // Cleared first, so the flag is released before the rest of the success path runs.
                sending = false;
                // The message carries the sender's id and display info from the logged-in user,
                // plus the target, gift and count just sent.
                UserEntity me = CurrentUser.getLoginUser();
                GiftChatMsg msg = new GiftChatMsg();
                msg.info = new GiftChatMsg.Info();
                msg.info.from = me.realmGet$userid();
                msg.info.msgUserInfo = MsgUserInfo.from(me);
                msg.info.to = targetUserId;
                msg.info.gift = gift;
                msg.info.combo = combo;
                // Remembered only after the server accepted the gift, so a failed send never
                // advances the combo.
                lastComboGift = msg;
                // Every accepted send restarts the 5 s window, so each repeat extends the combo.
                startCombo();
                listener.onSendGiftMsg(msg);
            }

            @Override
            public void onError(String message) {
                // Combo state is left as it was, so the next tap retries the same count.
                sending = false;
                ToastUtil.showText(message);
            }
        });
    }

    /**
     * Starts the combo countdown again, posting its ticks (seconds left) and its end through
     * EventHelper.
     */
    public static void startCombo() {
        // One countdown is shared by all dialogs; cancelling the old one means its onFinish never
        // fires.
        if (comboTimer != null) {
            comboTimer.cancel();
        }
        comboTimer = new CountDownTimer(COMBO_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                EventHelper.getInstance().postCountDownTicks(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Cleared before posting, so a listener handling the end sees no running timer.
                comboTimer = null;
                EventHelper.getInstance().postCountDownFinish();
            }
        }.start();
    }

    @Override
    public void onCountDownFinish() {
        // Ends the combo for the gift last sent, then forgets it so the next send starts again at
        // 1.
        NimCustomMsgManager.sendComboEndMsg(lastComboGift);
        lastComboGift = null;
    }

    /**
     * Ticks and greetings need no action in the shop.
     */
    @Override
    public void onCountDownTicks(long tick) {
    }

    @Override
    public void onGreetSent(int type) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters first, so a countdown that finishes after closing is no longer ended here.
        // The listener then receives the still-running combo, or null if it already ended.
        EventHelper.getInstance().remove(this);
        if (listener != null) {
            listener.onGiftDismiss(lastComboGift);
        }
    }
}
