/*
 * Keeps one static Android Handler that ResponseMapper sends error codes to. dispatch drops the
 * message when no handler is set; otherwise sendMessage queues it for that handler's thread.
 */
package app.net2;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher {
    public static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    public static void setHandler(Handler handler) {
        MessageDispatcher.handler = handler;
    }

    public static void dispatch(Message message) {
        if (handler == null) return;
        handler.sendMessage(message);
    }
}
