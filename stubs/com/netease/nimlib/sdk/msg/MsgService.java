// Stand-in for the NIM SDK's message service: the IM server is not part of this code, so a sent
// custom message is only recorded.
package com.netease.nimlib.sdk.msg;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    /** Each sent message as {account, content}, newest last. */
    public static final List<String[]> sent = new ArrayList<>();

    /**
     * In the NIM SDK, MsgService is an interface fetched through NIMClient.getService.
     */
    public static void sendCustomMessage(String account, String content) {
        sent.add(new String[]{account, content});
    }
}
