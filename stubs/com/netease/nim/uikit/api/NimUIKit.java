package com.netease.nim.uikit.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UI kit entry point: the IM service is not part of this code, so a started
 * chat session is only recorded.
 */
public class NimUIKit {
    public static final List<String> startedSessions = new ArrayList<>();

    public static void startP2PSession(Context context, String account) {
        startedSessions.add(account);
    }
}
