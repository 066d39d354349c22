/*
 * Keeps a key-to-base-URL table and one shared OkHttpClient, and builds Retrofit services from
 * both. init has to run before createApi, because it fills the table and sets the token source.
 * Every service built here shares the one lazily created client, and only its interceptor touches
 * the token source.
 */
package com.ds.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit APIs of the app. Each API is named by a key ("", "cms", "rmh" ...) whose
 * base URL the app registers at start; every request carries the current user's token.
 */
public class RxHttpUtils {

    /**
     * Maps a key to its base URL; the "" entry is the fallback for keys that were never
     * registered.
     */
    private static final Map<String, String> baseUrls = new HashMap<>();
    private static Callable<String> tokenSource;
    private static OkHttpClient client;

    public static void init(Map<String, String> keyBaseUrls, Callable<String> token) {
        baseUrls.clear();
        baseUrls.putAll(keyBaseUrls);
        tokenSource = token;
    }

    public static <T> T createApi(String key, Class<T> cls) {
        // Example: createApi("askpolicy", ...) with no "askpolicy" entry uses the "" URL; if that
        // entry is missing too, baseUrl is null and building fails.
        String baseUrl = baseUrls.containsKey(key) ? baseUrls.get(key) : baseUrls.get("");
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(cls);
    }

    /**
     * synchronized, so concurrent first calls still create only one client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token;
                try {
                    // Asked on every request, so a new sign-in or sign-out takes effect without
                    // rebuilding the client.
                    token = tokenSource == null ? null : tokenSource.call();
                } catch (Exception e) {
                    // An interceptor may only throw IOException, so a failing token source
                    // surfaces as a network error.
                    throw new IOException(e);
                }
                // A null or empty token sends the request with no Authorization header.
                if (token != null && !token.isEmpty()) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            }).build();
        }
        return client;
    }
}
