/*
 * Turns Retrofit's callback for HttpResponse-wrapped answers into two hooks: onSuccess receives
 * the unwrapped data, and every other outcome reaches onError as an ApiError.
 */
package com.meltara.speech.voicereadsdk.net;

import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;
import com.meltara.speech.voicereadsdk.request.EventReporter;
import com.meltara.speech.voicereadsdk.util.Logger;
import com.meltara.speech.voicereadsdk.util.StringUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T> implements Callback<HttpResponse<T>> {

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        if (response.isSuccessful()) {
            HttpResponse<T> body = response.body();
            if (body == null) {
                onError(new ApiError(response.raw().code(), response.raw().message()));
            } else if (body.getCode() == 200) {
                onSuccess(body.getData());
            } else {
                onError(new ApiError(body.getCode(), body.getMsg()));
            }
        } else {
            onError(new ApiError(response.raw().code(), response.raw().message()));
        }
    }

    /**
     * Empty by default, so failures are dropped unless a subclass overrides this.
     */
    public void onError(ApiError error) {

    }

    public abstract void onSuccess(T result);

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onError(new ApiError(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG, t));
        Logger.log(t);

        //如果是无网络的情况，就不报关键事件日志了
        if (!(t instanceof IOException)) {
            // Runs after onError. Any other Throwable, for example a JSON parse error that
            // Retrofit routes here, is reported with event code 10 and its stack trace.
            EventReporter.reportError(10, StringUtils.getStackTraceString(t), "");
        }
    }

}
