/*
 * Base SingleObserver that logs each error, turns it into a message through ErrorMessages and
 * hands that to the abstract onError(String); onSuccess does nothing unless overridden, and the
 * subscription is kept in disposable.
 */
package app.net2;

import app.net.ErrorMessages;

import common.log.ErrorLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class ApiSingleObserver<T> implements SingleObserver<T> {
    public Disposable disposable;
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorLog.log(e);
        onError(ErrorMessages.toErrorMessage(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    public abstract void onError(String message);
}
