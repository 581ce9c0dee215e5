package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's entry point: the IM service is not part of this code, so the state of
 * the notification switch is only recorded.
 */
public class NIMClient {
    /** Null until the switch is first set. */
    public static Boolean notificationOn;

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
