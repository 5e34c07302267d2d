package com.solleza.hw.core.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client for its own HTTP API. Every API method names its full address with
 * {@code @Url}; the base URL only serves relative paths. Responses are read as JSON, or as XML for
 * methods annotated {@code @ResponseFormat(format = "xml")}.
 */
public class RetrofitClient {

    // 默认超时时间(s)
    private static final long DEF_TIMEOUT_CONNECT = 30L;
    private static final long DEF_TIMEOUT_READ = 30L;
    private static final long DEF_TIMEOUT_WRITE = 30L;

    private static final String BASE_URL = "https://us.api.example/";

    public static final RetrofitClient instance = new RetrofitClient();

    private Retrofit mRetrofit;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit; every later call
     * returns that same instance.
     */
    public synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // Interceptors run in the order they are added, so the redirect changes the address
            // before the header and upload interceptors see the request.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(DEF_TIMEOUT_CONNECT, TimeUnit.SECONDS)
                    .readTimeout(DEF_TIMEOUT_READ, TimeUnit.SECONDS)
                    .writeTimeout(DEF_TIMEOUT_WRITE, TimeUnit.SECONDS)
                    .addInterceptor(new ServerRedirectInterceptor())
                    .addInterceptor(new HttpHeaderInterceptor())
                    .addInterceptor(new FileUploadInterceptor())
                    .build();
            // Retrofit uses the first factory that returns a converter. Gson accepts every type,
            // so it has to come last or it would also take the @ResponseFormat methods.
            mRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(BASE_URL)
                    // @ResponseFormat methods first (json or xml), every other method as json
                    .addConverterFactory(JsonOrXmlConverterFactory.Companion.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
