/*
 * Converts a Single of ApiResponse into a Single of its data: the request is subscribed on the IO
 * scheduler, ResponseMapper checks the code, and the result or error is delivered on the Android
 * main thread.
 */
package app.net2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ResponseTransformer<T> implements SingleTransformer<ApiResponse<T>, T> {

    /**
     * forType keeps one instance per Type, so a second call with the same Type returns the cached
     * object; sharing it works because the transformer keeps no state of its own.
     */
    public static Map<Type, ResponseTransformer> cache = new HashMap<>();

    public static <R> ResponseTransformer<R> forType(Type type) {
        ResponseTransformer<R> transformer = cache.get(type);
        if (transformer == null) {
            transformer = new ResponseTransformer<>();
            cache.put(type, transformer);
        }

        return transformer;
    }

    @Override
    public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(new ResponseMapper<>(this, upstream))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
