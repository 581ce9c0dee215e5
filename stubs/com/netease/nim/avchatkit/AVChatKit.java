// Stand-in for the NIM audio/video call kit: the call service is not part of this code, so a
// started call is only recorded.
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.ArrayList;
import java.util.List;

public class AVChatKit {
    /** The account of every call started, newest last. */
    public static final List<String> calls = new ArrayList<>();

    public static void outgoingCall(Context context, String account, AVChatType type) {
        calls.add(account);
    }
}
