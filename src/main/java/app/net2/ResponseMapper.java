/*
 * Turns one ApiResponse into the Single the caller finally receives. Code 0 yields data, code 301
 * logs in again and repeats the request, and every other code ends as an ApiError; codes 202, 303
 * and 207 are also posted to MessageDispatcher before the error.
 */
package app.net2;

import android.os.Message;

import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.net.ApiError;

import core.model.lib.api.CurrentUser;
import app.model.UserSession;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ResponseMapper<T> implements Function<ApiResponse<T>, SingleSource<T>> {

    /**
     * The transformer and source are kept so that LoginRetryMapper can rerun the same request
     * through the same mapping.
     */
    final ResponseTransformer<T> transformer;
    final Single<ApiResponse<T>> source;

    public ResponseMapper(ResponseTransformer<T> transformer, Single<ApiResponse<T>> source) {
        this.transformer = transformer;
        this.source = source;
    }

    @Override
    public SingleSource<T> apply(@NonNull ApiResponse<T> r) throws Exception {
        int code = r.code;
        if (code == 0) {
            // Single.just does not accept null, so a code-0 reply without data ends in an error
            // instead of a success.
            return Single.just(r.data);
        }
        // session expired: log in again, then repeat the original request
        if (code == 301) {
            UserSession userSession = CurrentUser.get();
            return CurrentUser.relogin(userSession.realmGet$userid(), userSession.getSessionToken())
                    .flatMap(new LoginRetryMapper<>(this));
        }

        // For example, a 207 reply becomes a Message with what 207 and obj set to dataErr, a 202
        // reply carries content and button in an ErrorButtonInfo, and a 303 reply carries only the
        // code, leaving obj null.
        if (code == 202 || code == 303 || code == 207) {
            Message msg = new Message();
            msg.what = code;
            if (code == 202) {
                ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                errorButtonInfo.content = r.content;
                errorButtonInfo.button = r.button;
                msg.obj = errorButtonInfo;
            } else if (code == 207) {
                msg.obj = r.dataErr;
            }
            if (MessageDispatcher.getHandler() != null) {
                MessageDispatcher.dispatch(msg);
            }
            // The error is thrown even after dispatching, so the subscriber's onError runs as well
            // as the handler.
            throw new ApiError(code, r.info);
        }

        throw new ApiError(code, r.info);
    }
}
