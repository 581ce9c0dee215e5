/*
 * Builds a small vertical layout in code: a text naming the user and the greeting detail, and a
 * send button. Tapping send calls UserApi.sayHello with the user's id. Success posts the event,
 * and failure toasts the server message. The static dialog field is what lets dismiss() and the
 * next show() close the previous instance.
 */
package com.mo.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mo.chat.R;

import app.net2.ApiSingleObserver;
import app.net2.EmptyData;
import core.base.lib.util.EventHelper;
import core.base.lib.util.ToastUtil;
import core.model.lib.api.UserApi;
import core.model.lib.data.entity.FriendUser;
import core.model.lib.data.entity.GreetInfo;

/**
 * Offers the greeting for a user; sending it posts onGreetSent through EventHelper. One dialog is
 * open at a time.
 */
public class GreetSbDialog {
    /** The kind of greeting this dialog sends: from a profile page. */
    public static final int TYPE_PROFILE = 1;
    /**
     * Null when no dialog is open or after dismiss().
     */
    public static Dialog dialog;

    public static void show(Activity activity, final FriendUser user, GreetInfo info) {
        // Closes any dialog left from an earlier show() before building a new one, keeping at most
        // one open.
        dismiss();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        // user.nickname fills the first format argument; info.detail.data goes through
        // String.valueOf, so whatever type it has fills the second as text.
        text.setText(activity.getString(R.string.format_greet, user.nickname, String.valueOf(info.detail.data)));
        layout.addView(text);
        Button send = new Button(activity);
        send.setText(R.string.send);
        layout.addView(send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends its own request, and the dialog stays open whatever the outcome.
                UserApi.sayHello(user.realmGet$userid()).subscribe(new ApiSingleObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // Listeners receive TYPE_PROFILE, that is 1, as the greeting type.
                        EventHelper.getInstance().postGreetSent(TYPE_PROFILE);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showText(message);
                    }
                });
            }
        });
        dialog = new Dialog(activity);
        dialog.setTitle(R.string.greet);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is open; clearing the field makes a repeated call a no-op too.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
