/*
 * Repeats a request after ResponseMapper's relogin. It does not use the session it receives; it
 * subscribes again to the original source through the same transformer, so the retried reply
 * passes the same code checks, including 301.
 */
package app.net2;

import app.model.UserSession;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class LoginRetryMapper<T> implements Function<UserSession, SingleSource<T>> {

    final ResponseMapper<T> outer;

    public LoginRetryMapper(ResponseMapper<T> outer) {
        this.outer = outer;
    }

    @Override
    public SingleSource<T> apply(UserSession userSession) throws Exception {
        return outer.source.compose(outer.transformer);
    }
}
