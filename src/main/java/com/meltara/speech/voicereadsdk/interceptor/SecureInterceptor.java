package com.meltara.speech.voicereadsdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The ad client's security hook. Every request carries "ming" = VoiceConstant.needPlaintext (1),
 * which asks the server for plain JSON answers, so requests and answers pass unchanged.
 */
public class SecureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
