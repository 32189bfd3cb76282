/*
 * Keeps one Retrofit ApiService, built on the first getService from the api_url string with Gson
 * converting bodies; later calls return the same instance. init must run first so that baseUrl is
 * set.
 */
package agency.mimo.model.service;

import agency.mimo.R;

import android.content.Context;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the Retrofit service once; its base URL is the api_url setting.
 */
public class Api {

    private static ApiService service;
    private static String baseUrl;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.api_url);
        // Clearing it makes the next getService build against the newly read URL.
        service = null;
    }

    public static ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
