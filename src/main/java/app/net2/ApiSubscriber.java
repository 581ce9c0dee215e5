/*
 * ResourceSubscriber with no-op callbacks; a Throwable error is logged and converted to a message
 * for onError(String), which also does nothing by default.
 */
package app.net2;

import app.net.ErrorMessages;

import common.log.ErrorLog;

import io.reactivex.subscribers.ResourceSubscriber;

public class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorLog.log(e);
        onError(ErrorMessages.toErrorMessage(e));
    }

    @Override
    public void onComplete() {

    }

    public void onError(String message) {

    }
}
