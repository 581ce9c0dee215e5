/*
 * DefaultSubscriber counterpart of ApiSubscriber, except that onError(String) is abstract, so
 * every subclass must handle the logged and converted message.
 */
package app.net2;

import app.net.ErrorMessages;

import common.log.ErrorLog;

import io.reactivex.subscribers.DefaultSubscriber;

public abstract class BaseApiSubscriber<T> extends DefaultSubscriber<T> {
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

    public abstract void onError(String message);
}
