// Stand-in for the NIM SDK's AVChatType: the call kinds the app starts.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    /**
     * The NIM SDK's AVChatType also has AUDIO.
     */
    VIDEO
}
