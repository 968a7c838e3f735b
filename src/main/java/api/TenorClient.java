package api;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client for the GIF search. Its base URL is a setting: the system property "tenor.base.url" when
 * set, else the GIF search of the replacement web service ("v2/" under the app's web-service address).
 */
public class TenorClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            String base = System.getProperty("api.base.url", ApiClient.DEFAULT_BASE_URL) + "v2/";
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("tenor.base.url", base))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
