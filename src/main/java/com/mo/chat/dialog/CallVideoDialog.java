/*
 * Shows an OK/cancel prompt. OK first writes a boolean flag to the shared preferences file and
 * then places the video call through CallHelper. Cancel only closes the dialog and stores nothing.
 */
package com.mo.chat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.mo.chat.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.utils.PropertiesUtil;

import core.chat.app.call.CallHelper;

/**
 * The hint shown before a first video call; confirming it remembers that it was seen (CALLVIDEO)
 * and starts the call.
 */
public class CallVideoDialog {
    public static final String KEY_CALLVIDEO = "CALLVIDEO";

    /**
     * context must be able to host a dialog, and it also serves the preferences write and the
     * call.
     */
    public static void show(final Context context, final String userid) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.call_video_hint)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply() updates the in-memory value at once and writes to disk later, so
                        // the flag is already visible when the call starts.
                        context.getSharedPreferences(PropertiesUtil.PREFS, Context.MODE_PRIVATE).edit()
                                .putBoolean(KEY_CALLVIDEO, true).apply();
                        CallHelper.call(context, userid, AVChatType.VIDEO);
                    }
                })
                .show();
    }
}
