/*
 * Retrofit calls, each returning an RxJava Observable: a JSON gateway post, a multipart upload,
 * and a streamed download from any URL.
 */
package com.dortenor.billiards.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @POST("api/gateway")
    Observable<HttpResult> simpleRequest(@Body RequestParam requestParam);

    @Multipart
    @POST("/api/uploadFile")
    Observable<HttpResult> upload(@Part MultipartBody.Part file);

    /**
     * Streaming leaves the body unbuffered, so a large file need not fit in memory at once.
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
