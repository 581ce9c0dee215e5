/*
 * Wraps ProfileApi calls for blacklisting, reporting and greeting a user; each returns only
 * success or failure as a Single.
 */
package core.model.lib.api;

import app.api.ProfileApi;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import io.reactivex.Single;

public class UserApi {

    public static Single<EmptyData> addBlack(String userid) {
        // One blacklist endpoint either adds or deletes, depending on the action text: "add" here
        // and "del" in removeBlack.
        return call(AppContext.api(ProfileApi.class).blacklist("add", userid));
    }

    public static Single<EmptyData> removeBlack(String userid) {
        return call(AppContext.api(ProfileApi.class).blacklist("del", userid));
    }

    public static Single<EmptyData> report(String userid, int type) {
        return call(AppContext.api(ProfileApi.class).report(userid, type));
    }

    public static Single<EmptyData> sayHello(String userid) {
        return call(AppContext.api(ProfileApi.class).sayHello(userid));
    }

    /**
     * The shared step that unwraps every reply with EmptyData as the data type.
     */
    private static Single<EmptyData> call(Single<app.net2.ApiResponse<EmptyData>> request) {
        return request.compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }
}
