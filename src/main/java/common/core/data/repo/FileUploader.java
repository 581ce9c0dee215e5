package common.core.data.repo;

import java.io.File;

import app.api.MineApi;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends files to the server.
 */
public class FileUploader {

    public static Single<EmptyData> upload(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return AppContext.api(MineApi.class).upload(part)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }
}
