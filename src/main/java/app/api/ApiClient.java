package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client for ApiService. Its base URL is a setting: the system property
 * "api.base.url" when set, else DEFAULT_BASE_URL (the web service on this machine). Replies are delivered on the
 * main thread, where the callers update their views. Callers reach it under several names.
 */
public class ApiClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18089/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClient(Context context) {
        return getClient();
    }

    public static Retrofit getInstance() {
        return getClient();
    }

    public static Retrofit getInstance(Context context) {
        return getClient();
    }

    public static Retrofit getDefaultClient() {
        return getClient();
    }

    public static Retrofit getRetrofit(Context context) {
        return getClient();
    }

    public static Retrofit getClientWithContext(Context context) {
        return getClient();
    }

    public static Retrofit getClientForContext(Context context) {
        return getClient();
    }

    public static Retrofit get(Context context) {
        return getClient();
    }
}
