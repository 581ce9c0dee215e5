/*
 * Hands an outgoing call to the given user id straight to AVChatKit, with nothing checked or added
 * here.
 */
package core.chat.app.call;

import android.content.Context;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class CallHelper {

    /**
     * Starts a call of the given kind to the user.
     */
    public static void call(Context context, String userid, AVChatType type) {
        AVChatKit.outgoingCall(context, userid, type);
    }
}
