/*
 * Uploads one file as a multipart form field named "file" and reports only success or failure.
 */
package common.core.data.repo;

import java.io.File;

import java.util.Map;

import app.api.UserApi2;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends files to the server.
 */
public class FileUploader {

    public static Single<EmptyData> upload(File file) {
        // The part's filename is the file's own name, sent with the generic octet-stream type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return AppContext.api(UserApi2.class).uploadFile(part)
                .compose(ResponseTransformer.<Map<String, String>>forType(Map.class))
                .map(new Function<Map<String, String>, EmptyData>() {
                    @Override
                    public EmptyData apply(Map<String, String> reply) {
                        return EmptyData.getInstance();
                    }
                });
    }
}
