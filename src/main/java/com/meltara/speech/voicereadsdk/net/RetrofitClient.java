/*
 * Creates Retrofit service instances that parse JSON with one shared Gson and run their HTTP on a
 * freshly built OkHttpClient.
 */
package com.meltara.speech.voicereadsdk.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.meltara.speech.voicereadsdk.interceptor.SecureInterceptor;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public Gson gson = new GsonBuilder().create();

    /**
     * The instance is created when SingletonHolder is first loaded, which the JVM makes
     * thread-safe; the public constructor still allows other instances.
     */
    public static class SingletonHolder {
        public static final RetrofitClient instance = new RetrofitClient();
    }


    public RetrofitClient() {

    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so services from separate calls share no
     * connection pool. A base URL with a path must end in a slash or Retrofit throws.
     */
    public <T> T create(String url, Class<T> clazz) {
        // Answers reach the callbacks on the main thread, as Retrofit does on Android by itself.
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).client(createOkHttpClient()).callbackExecutor(MainHandler.handler::post).build().create(clazz);
    }


    /**
     * 为okhttp添加拦截器
     */
    public OkHttpClient createOkHttpClient() {
        // Each 20-second timeout applies separately to connecting, writing and reading, and
        // SecureInterceptor runs on every request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new SecureInterceptor());

        // Connects directly, ignoring any proxy set on the device.
        builder.proxy(Proxy.NO_PROXY);

        OkHttpClient okHttpClient = builder.build();

        return okHttpClient;
    }
}
