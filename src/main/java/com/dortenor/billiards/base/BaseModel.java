package com.dortenor.billiards.base;

import com.google.gson.Gson;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.net.ApiService;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.ProgressListener;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every model shares one Retrofit client on UrlConstant.BASE_URL; the saved login token travels
 * with each request in the token header.
 */
public class BaseModel implements IBaseModel {

    private static ApiService sService;

    protected ApiService mService;

    public BaseModel() {
        mService = service();
    }

    private static synchronized ApiService service() {
        if (sService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = CommonUtils.getToken();
                        if (token != null && !token.isEmpty()) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            sService = new Retrofit.Builder()
                    .baseUrl(UrlConstant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sService;
    }

    @Override
    public String convertBizContent(BizContent bizContent) {
        return new Gson().toJson(bizContent);
    }

    public String convertObject(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Sends the content to the gateway under the method name.
     */
    protected Observable<HttpResult> request(String method, BizContent content) {
        return mService.simpleRequest(new RequestParam(method, convertBizContent(content)));
    }

    /**
     * Sends a map, for fields BizContent has not, to the gateway under the method name.
     */
    protected Observable<HttpResult> request(String method, Map<String, Object> map) {
        return mService.simpleRequest(new RequestParam(method, convertObject(map)));
    }

    /**
     * Sends a BizContent holding only the id.
     */
    protected Observable<HttpResult> requestById(String method, long id) {
        BizContent content = new BizContent();
        content.setId(id);
        return request(method, content);
    }

    /**
     * Sends the file as the mainImgFile part; the listener, when given, hears the bytes written.
     */
    @Override
    public Observable<HttpResult> upload(String filePath, ProgressListener listener) {
        File file = new File(filePath);
        if (!file.canRead()) {
            // Not sent: the part's content would fail after the request's head is written, and
            // that head would stay on the pooled connection, in front of the next request.
            return Observable.error(new FileNotFoundException(filePath));
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        if (listener != null) {
            body = new ProgressBody(file, listener);
        }
        return mService.upload(MultipartBody.Part.createFormData("mainImgFile", file.getName(), body));
    }

    private static class ProgressBody extends RequestBody {
        private final File file;
        private final ProgressListener listener;

        ProgressBody(File file, ProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("multipart/form-data");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    written += read;
                    sink.flush();
                    listener.onProgress(written, total, written == total);
                }
            }
        }
    }
}
