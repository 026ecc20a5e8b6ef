/*
 * Retrofit service for one form-encoded behavior event report, sent with an Authorization header;
 * HttpResponse is used without a type argument, so its data stays untyped.
 */
package com.meltara.speech.voicereadsdk.api;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BehaviorApi {

    @FormUrlEncoded
    @POST("/v1/behavior/event-report")
    Call<HttpResponse> behaviorEventReport(@Header("Authorization") String token, @FieldMap Map<String, Object> params);

}
